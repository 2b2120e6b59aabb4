/** Stand-in for the game engine's reflection constructor wrapper. */
package com.badlogic.gdx.utils.a;

import java.lang.reflect.Constructor;

public class c_2 {
	private final Constructor constructor;

	public c_2(Constructor constructor) {
		this.constructor = constructor;
	}
}
