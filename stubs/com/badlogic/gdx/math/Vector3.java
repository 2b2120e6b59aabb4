/** Stand-in for the game engine's 3D vector: fields f, g, h are x, y, z. */
package com.badlogic.gdx.math;

import java.io.Serializable;

public class Vector3 implements Serializable {
	public float f, g, h;

	public Vector3 c(float x, float y, float z) {
		f = x;
		g = y;
		h = z;
		return this;
	}

	public Vector3 d(Vector3 other) {
		return c(other.f, other.g, other.h);
	}

	/** Scales to length 1; a zero vector stays zero. */
	public Vector3 b() {
		float len = (float) Math.sqrt(f * f + g * g + h * h);
		return len == 0f ? this : c(f / len, g / len, h / len);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vector3)) return false;
		Vector3 v = (Vector3) o;
		return Float.compare(f, v.f) == 0 && Float.compare(g, v.g) == 0 && Float.compare(h, v.h) == 0;
	}

	@Override
	public int hashCode() {
		return (Float.floatToIntBits(f) * 31 + Float.floatToIntBits(g)) * 31 + Float.floatToIntBits(h);
	}

	@Override
	public String toString() {
		return "(" + f + "," + g + "," + h + ")";
	}
}
