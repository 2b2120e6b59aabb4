/** Stand-in for the game engine's sprite batch: keeps its projection and drawing state; draws nothing. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class j implements Batch {
	private final Matrix4 projection = new Matrix4();
	private boolean drawing;

	public void i() {
		if (drawing) throw new IllegalStateException("end() must be called before begin().");
		drawing = true;
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("begin() must be called before end().");
		drawing = false;
	}

	public void b(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, projection.val, 0, 16);
	}
}
