/** Stand-in for the game engine's particle emitter values: each setter's value is kept under its name. */
package com.badlogic.gdx.graphics.g2d;

public class ParticleValue {
	private float a, c, d, e;

	public void a(float value) {
		a = value;
	}

	public void c(float value) {
		c = value;
	}

	public void d(float value) {
		d = value;
	}

	public void e(float value) {
		e = value;
	}
}
