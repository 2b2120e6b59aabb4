/** Stand-in for the game engine's 2D vector: fields d, e are x, y. */
package com.badlogic.gdx.math;

public class x {
	public float d, e;

	public x a(float x, float y) {
		d = x;
		e = y;
		return this;
	}
}
