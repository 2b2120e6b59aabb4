package com.badlogic.gdx.utils.a;

/** Stand-in for the game engine's checked reflection exception. */
public class d_2 extends Exception {
	public d_2(String message, Throwable cause) {
		super(message, cause);
	}
}
