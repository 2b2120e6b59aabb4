package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.y;

import java.io.Serializable;

/**
 * Ray with origin b and direction c. Both fields are final, so their values only change through
 * the objects' own methods and never by replacing the objects.
 */
public class a_2
		implements Serializable
{
	static y a = new y();
	public final y b = new y();
	public final y c = new y();

	public a_2() {}

	public a_2(y origin, y direction)
	{
		this.b.d(origin);
		y c = this.c;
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
