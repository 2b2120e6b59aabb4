package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.Scaling;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Viewport that fits the world size to the screen using its scaling rule, then centres the
 * result.
 */
public class ScalingViewport
		extends Viewport
{
	private Scaling scaling;

	public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight)
	{
		this(scaling, worldWidth, worldHeight, new OrthographicCamera());
	}

	public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight, Camera camera)
	{
		this.scaling = scaling;
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void update(int screenWidth, int screenHeight, boolean centerCamera)
	{
		com.badlogic.gdx.math.x scaled = this.scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
		// Rounded to whole pixels. With screen width 801 and scaled width 800, the left offset is
		// (801 - 800) / 2 = 0, so the spare pixel ends up on the right.
		int viewportWidth = Math.round(scaled.d);
		int viewportHeight = Math.round(scaled.e);
		// Center the scaled viewport inside the screen
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		apply(centerCamera);
	}
}
