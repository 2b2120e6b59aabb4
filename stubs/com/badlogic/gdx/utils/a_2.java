/** Stand-in for the game engine's ordered array. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Collection;

public class a_2<T> extends ArrayList<T> {
	public a_2() {}

	public a_2(Collection<? extends T> items) {
		super(items);
	}
}
