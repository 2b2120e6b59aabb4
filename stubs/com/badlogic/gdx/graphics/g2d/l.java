/** Stand-in for the game engine's texture region covering a whole texture: a() width, b() height. */
package com.badlogic.gdx.graphics.g2d;

public class l {
	private final b.b.a.e.n texture;

	public l(b.b.a.e.n texture) {
		this.texture = texture;
	}

	public int a() {
		return texture.width;
	}

	public int b() {
		return texture.height;
	}
}
