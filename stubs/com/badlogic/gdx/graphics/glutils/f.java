package com.badlogic.gdx.graphics.glutils;

/** Stand-in for the game engine's HDPI-aware GL viewport call: nothing is rendered, so it sets nothing. */
public class f {
	public static void b(int x, int y, int width, int height) {}
}
