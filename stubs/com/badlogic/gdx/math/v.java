/** Stand-in for the game engine's rectangle (x, y, width, height). */
package com.badlogic.gdx.math;

public class v {
	public float x, y, width, height;
}
