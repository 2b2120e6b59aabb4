package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

/**
 * Ray with origin b and direction c. Both fields are final, so their values only change through
 * the objects' own methods and never by replacing the objects.
 */
public class a_2
		implements Serializable
{
	static Vector3 a = new Vector3();
	public final Vector3 b = new Vector3();
	public final Vector3 c = new Vector3();

	public a_2() {}

	public a_2(Vector3 origin, Vector3 direction)
	{
		this.b.d(origin);
		Vector3 c = this.c;
		c.d(direction);
		c.b();
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		// Exact class check: a subclass instance never equals an a_2, even with the same origin
		// and direction.
		if ((other == null) || (other.getClass() != a_2.class)) {
			return false;
		}
		a_2 ray = (a_2)other;
		return (this.c.equals(ray.c)) && (this.b.equals(ray.b));
	}

	@Override
	public int hashCode()
	{
		return (this.c.hashCode() + 73) * 73 + this.b.hashCode();
	}

	@Override
	public String toString()
	{
		return "ray [" + this.b + ":" + this.c + "]";
	}
}
