/** Stand-in for the game engine's camera: position, viewport size, combined matrix, unproject. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;
	public final Matrix4 combined = new Matrix4();

	public abstract void update();

	/** Turns screen pixels (y down, over the whole host height) inside the given viewport rectangle into world units, in place. */
	public abstract Vector3 unproject(Vector3 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight);
}
