/** Stand-in for the game engine's checked reflection exception. */
package com.badlogic.gdx.utils.a;

public class d_2 extends Exception {
	public d_2(String message, Throwable cause) {
		super(message, cause);
	}
}
