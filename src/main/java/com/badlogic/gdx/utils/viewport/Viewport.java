/*
 * Keeps a camera, a world size and a pixel screen rectangle that other code reads. apply passes
 * the rectangle to f.b and copies the world size into the camera before camera.update(). unproject
 * and calculateScissors hand the same rectangle to the camera and to ScissorStack. A subclass's
 * update must call setScreenBounds before those results match the current screen; until then every
 * bound is 0.
 */
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.glutils.f;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.v;
import com.badlogic.gdx.math.x;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Base viewport. It holds the world size and the screen rectangle in pixels. Subclasses compute
 * that rectangle in update(int, int, boolean).
 */
public abstract class Viewport
{
	private Camera camera;
	private float worldWidth;
	private float worldHeight;
	private int screenX;
	private int screenY;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Scratch vector reused by every unproject call, so it only ever holds the latest result.
	 */
	private final Vector3 tmp = new Vector3();

	public Camera getCamera()
	{
		return this.camera;
	}

	/**
	 * Rewrites the argument in place and returns the same object. It uses the rectangle from the
	 * last setScreenBounds(int, int, int, int) call.
	 */
	public x unproject(x screenCoords)
	{
		this.tmp.c(screenCoords.d, screenCoords.e, 1.0F);
		// Uses the stored screenX, screenY, screenWidth and screenHeight, so the result is only
		// right once update has set bounds for the current screen size.
		this.camera.unproject(this.tmp, this.screenX, this.screenY, this.screenWidth, this.screenHeight);
		screenCoords.a(this.tmp.f, this.tmp.g);
		return screenCoords;
	}

	public void setWorldSize(float worldWidth, float worldHeight)
	{
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	/**
	 * Only stores the values; they take effect at the next apply, unproject or calculateScissors.
	 */
	public void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight)
	{
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

	public void setCamera(Camera camera)
	{
		this.camera = camera;
	}

	public void calculateScissors(Matrix4 transform, v area, v scissor)
	{
		ScissorStack.calculateScissors(this.camera, this.screenX, this.screenY, this.screenWidth, this.screenHeight, transform, area, scissor);
	}

	public void apply(boolean centerCamera)
	{
		f.b(this.screenX, this.screenY, this.screenWidth, this.screenHeight);
		// The camera gets the world size, not pixels; a world of 800x480 drawn in a 1600x960
		// rectangle still gives the camera viewport 800x480.
		this.camera.viewportWidth = this.worldWidth;
		this.camera.viewportHeight = this.worldHeight;
		if (centerCamera) {
			// Centring puts the camera at the middle of the world; for 800x480 that is (400, 240,
			// 0).
			this.camera.position.c(this.worldWidth / 2.0F, this.worldHeight / 2.0F, 0.0F);
		}
		// Must follow the field changes so the camera recomputes with the new size and position.
		this.camera.update();
	}

	public int getScreenWidth()
	{
		return this.screenWidth;
	}

	public int getScreenHeight()
	{
		return this.screenHeight;
	}

	public int getScreenX()
	{
		return this.screenX;
	}

	public int getScreenY()
	{
		return this.screenY;
	}

	public float getWorldHeight()
	{
		return this.worldHeight;
	}

	public float getWorldWidth()
	{
		return this.worldWidth;
	}
}
