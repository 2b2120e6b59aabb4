package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

/**
 * Ray with an origin and a direction. Both fields are final, so their values only change through
 * the objects' own methods and never by replacing the objects.
 */
public class Ray
		implements Serializable
{
	static Vector3 tmp = new Vector3();
	public final Vector3 origin = new Vector3();
	public final Vector3 direction = new Vector3();

	public Ray() {}

	public Ray(Vector3 origin, Vector3 direction)
	{
		this.origin.d(origin);
		this.direction.d(direction);
		this.direction.b();
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		// Exact class check: a subclass instance never equals a Ray, even with the same origin
		// and direction.
		if ((other == null) || (other.getClass() != Ray.class)) {
			return false;
		}
		Ray ray = (Ray)other;
		return (this.direction.equals(ray.direction)) && (this.origin.equals(ray.origin));
	}

	@Override
	public int hashCode()
	{
		return (this.direction.hashCode() + 73) * 73 + this.origin.hashCode();
	}

	@Override
	public String toString()
	{
		return "ray [" + this.origin + ":" + this.direction + "]";
	}
}
