package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.x;

public class b_2
		extends a_2
{
	/**
	 * Always uses the stretch scaling rule on resize.
	 */
	public b_2(float worldWidth, float worldHeight)
	{
		super(x.stretch, worldWidth, worldHeight);
	}
}
