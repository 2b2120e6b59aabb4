/** Stand-in for the game engine's orthographic camera under its short name: world size j x k, combined matrix f. */
package b.b.a.e;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class k extends OrthographicCamera {
	public float j, k;
	public final com.badlogic.gdx.math.Matrix4 f = combined;

	/** Sets the world size with the origin at the bottom left (y up); the flag for y down is always false here. */
	public void a(boolean yDown, float width, float height) {
		j = viewportWidth = width;
		k = viewportHeight = height;
		position.c(width / 2f, height / 2f, 0f);
		update();
	}

	public void a() {
		update();
	}

	/** Screen pixels (y down, whole host) to world units. */
	public Vector3 a(Vector3 screen) {
		return unproject(screen, 0, 0, b.b.a.h.b.b(), b.b.a.h.b.a());
	}
}
