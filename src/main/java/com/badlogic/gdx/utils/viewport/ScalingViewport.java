package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.utils.x;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Viewport that fits the world size to the screen using the scaling rule i, then centres the
 * result.
 */
public class a_2
		extends c_2
{
	private x i;

	public a_2(x scaling, float worldWidth, float worldHeight)
	{
		this(scaling, worldWidth, worldHeight, new OrthographicCamera());
	}

	public a_2(x scaling, float worldWidth, float worldHeight, Camera camera)
	{
		this.i = scaling;
		a(worldWidth, worldHeight);
		a(camera);
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera)
	{
		com.badlogic.gdx.math.x scaled = this.i.a(g(), f(), screenWidth, screenHeight);
		// Rounded to whole pixels. With screen width 801 and scaled width 800, the left offset is
		// (801 - 800) / 2 = 0, so the spare pixel ends up on the right.
		int viewportWidth = Math.round(scaled.d);
		int viewportHeight = Math.round(scaled.e);
		// Center the scaled viewport inside the screen
		a((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		a(centerCamera);
	}
}
