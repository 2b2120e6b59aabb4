/** Stand-in for the game engine's reflection constructor wrapper. */
package com.badlogic.gdx.utils.reflect;

public class Constructor {
	private final java.lang.reflect.Constructor constructor;

	public Constructor(java.lang.reflect.Constructor constructor) {
		this.constructor = constructor;
	}
}
