package com.badlogic.gdx.math;

/** Stand-in for the game engine's rectangle (x, y, width, height). */
public class v {
	public float x, y, width, height;
}
