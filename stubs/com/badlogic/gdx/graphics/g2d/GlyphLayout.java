/** Stand-in for the game engine's glyph layout: b_4 width and c height of a text at the font's scale. */
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float b_4, c;

	public GlyphLayout() {}

	/** Width of the widest line (sum of advances); height of the lines at the font's line height. */
	public GlyphLayout(BitmapFont font, CharSequence text) {
		String[] lines = text.toString().split("\n", -1);
		for (String line : lines) {
			float w = 0;
			for (int i = 0; i < line.length(); i++) {
				Integer adv = font.advances.get((int) line.charAt(i));
				w += adv != null ? adv : 0;
			}
			b_4 = Math.max(b_4, w * font.l().scaleX);
		}
		c = lines.length * font.lineHeight * font.l().scaleY;
	}
}
