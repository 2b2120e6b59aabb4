/** Stand-in for the game engine's texture region covering a whole texture: a() height, b() width (as WallpaperEngine.layoutSprite reads them). */
package com.badlogic.gdx.graphics.g2d;

public class l {
	private final b.b.a.e.n texture;

	public l(b.b.a.e.n texture) {
		this.texture = texture;
	}

	public int a() {
		return texture.height;
	}

	public int b() {
		return texture.width;
	}
}
