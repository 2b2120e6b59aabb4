/** Stand-in for the game engine's HDPI-aware GL viewport call: nothing is rendered, so it sets nothing. */
package com.badlogic.gdx.graphics.glutils;

public class f {
	public static void b(int x, int y, int width, int height) {}
}
