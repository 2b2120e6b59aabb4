/** Stand-in for the game engine's orthographic camera (no zoom or rotation): the viewport is centred on the position. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera extends Camera {
	@Override
	public void update() {
		float[] m = combined.val;
		m[0] = 2f / viewportWidth;
		m[5] = 2f / viewportHeight;
		m[12] = -2f * position.f / viewportWidth;
		m[13] = -2f * position.g / viewportHeight;
	}

	@Override
	public Vector3 unproject(Vector3 screen, float viewportX, float viewportY, float width, float height) {
		float nx = (screen.f - viewportX) / width;
		float ny = (b.b.a.h.b.a() - screen.g - viewportY) / height;
		return screen.c(position.f + (nx - 0.5f) * viewportWidth, position.g + (ny - 0.5f) * viewportHeight, position.h);
	}
}
