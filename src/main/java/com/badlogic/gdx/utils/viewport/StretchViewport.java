/*
 * Viewport that passes Scaling.stretch to ScalingViewport, which then sizes and centres the screen
 * rectangle on each update.
 */
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.Scaling;

public class StretchViewport
		extends ScalingViewport
{
	public StretchViewport(float worldWidth, float worldHeight)
	{
		super(Scaling.stretch, worldWidth, worldHeight);
	}
}
