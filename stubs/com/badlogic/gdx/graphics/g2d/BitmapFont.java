/** Stand-in for the game engine's bitmap font: glyph advances and line height read from the .fnt file; draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	/** Stand-in for the font data: the scale. */
	public static class Data {
		public float scaleX = 1, scaleY = 1;

		public void a(float scale) {
			a(scale, scale);
		}

		/**
		 * Only the two scale fields change here, and zero is accepted, unlike libGDX's font data,
		 * which throws on a zero scale.
		 */
		public void a(float x, float y) {
			scaleX = x;
			scaleY = y;
		}
	}

	private static final Pattern FIELD = Pattern.compile("(\\w+)=(-?\\d+)");
	final HashMap<Integer, Integer> advances = new HashMap<>();
	float lineHeight;
	private final Data data = new Data();
	private float r = 1, g = 1, b = 1, a = 1;

	public BitmapFont(b.b.a.d.b_2 fnt) {
		for (String line : fnt.readString().split("\n")) {
			HashMap<String, Integer> f = new HashMap<>();
			Matcher m = FIELD.matcher(line);
			while (m.find()) f.put(m.group(1), Integer.parseInt(m.group(2)));
			if (line.startsWith("common ")) lineHeight = f.get("lineHeight");
			if (line.startsWith("char ")) advances.put(f.get("id"), f.get("xadvance"));
		}
	}

	public Data l() {
		return data;
	}

	public void setColor(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public void a(b.b.a.e.b_2 color) {
		setColor(color.r, color.g, color.b, color.M);
	}

	public void draw(Batch batch, GlyphLayout layout, float x, float y) {}
}
