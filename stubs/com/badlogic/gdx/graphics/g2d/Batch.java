/** Stand-in for the game engine's sprite batch interface: i() begin, end(), b(matrix) projection. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public interface Batch {
	void i();

	void end();

	void b(Matrix4 projection);
}
