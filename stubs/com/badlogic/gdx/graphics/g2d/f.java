/** Stand-in for the game engine's particle effect: loads the emitters listed in a .p file; draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class f {
	private final a_2<h> emitters = new a_2<>();
	private float x, y;

	/** Each emitter block starts with its name line after a blank line. */
	public void a(b.b.a.d.b_2 effectFile, b.b.a.d.b_2 imagesDir) {
		emitters.clear();
		String[] lines = effectFile.readString().replace("\r", "").split("\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.isEmpty()) continue;
			if (i == 0 || lines[i - 1].trim().isEmpty()) emitters.add(new h(line));
		}
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public a_2<h> l() {
		return emitters;
	}

	public void a(Batch batch, float delta) {}

	public void a() {
		emitters.clear();
	}
}
