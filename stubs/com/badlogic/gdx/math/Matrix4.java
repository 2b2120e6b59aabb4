package com.badlogic.gdx.math;

/** Stand-in for the game engine's 4x4 matrix (column-major values, starts as identity). */
public class Matrix4 {
	public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
