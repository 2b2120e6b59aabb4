/** Stand-in for the game engine's checked reflection exception. */
package com.badlogic.gdx.utils.reflect;

public class ReflectionException extends Exception {
	public ReflectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
