/** Stand-in for the game engine's particle emitter: its name from the .p file, and the values the code sets. */
package com.badlogic.gdx.graphics.g2d;

public class h {
	private final String name;
	private int count;
	private final ParticleValue[] values = {new ParticleValue(), new ParticleValue(), new ParticleValue(), new ParticleValue()};

	public h(String name) {
		this.name = name;
	}

	public ParticleValue c() {
		return values[0];
	}

	public ParticleValue d() {
		return values[1];
	}

	public ParticleValue f() {
		return values[2];
	}

	public ParticleValue g() {
		return values[3];
	}

	public void b(int count) {
		this.count = count;
	}
}
