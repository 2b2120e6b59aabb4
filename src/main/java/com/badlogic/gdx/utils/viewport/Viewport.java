package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.graphics.glutils.f;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.v;
import com.badlogic.gdx.math.x;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Base viewport. It holds the world size (b_4 wide, c high) and the screen rectangle d, e, f_3,
 * g_3 in pixels. Subclasses compute that rectangle in a(int, int, boolean).
 */
public abstract class c_2
{
	private Camera a;
	private float b_4;
	private float c;
	private int d;
	private int e;
	private int f_3;
	private int g_3;
	private final Vector3 h = new Vector3();

	public Camera a()
	{
		return this.a;
	}

	/**
	 * Rewrites the argument in place and returns the same object. It uses the rectangle from the
	 * last a(int, int, int, int) call.
	 */
	public x a(x screenCoords)
	{
		this.h.c(screenCoords.d, screenCoords.e, 1.0F);
		this.a.unproject(this.h, this.d, this.e, this.f_3, this.g_3);
		screenCoords.a(this.h.f, this.h.g);
		return screenCoords;
	}

	public void a(float worldWidth, float worldHeight)
	{
		this.b_4 = worldWidth;
		this.c = worldHeight;
	}

	public void a(int screenX, int screenY, int screenWidth, int screenHeight)
	{
		this.d = screenX;
		this.e = screenY;
		this.f_3 = screenWidth;
		this.g_3 = screenHeight;
	}

	public abstract void a(int screenWidth, int screenHeight, boolean centerCamera);

	public void a(Camera camera)
	{
		this.a = camera;
	}

	public void a(Matrix4 transform, v area, v scissor)
	{
		ScissorStack.calculateScissors(this.a, this.d, this.e, this.f_3, this.g_3, transform, area, scissor);
	}

	/**
	 * The camera must be set before this is called. The rectangle is applied first, then the
	 * camera gets the world size.
	 */
	public void a(boolean centerCamera)
	{
		f.b(this.d, this.e, this.f_3, this.g_3);
		this.a.viewportWidth = this.b_4;
		this.a.viewportHeight = this.c;
		if (centerCamera) {
			this.a.position.c(this.b_4 / 2.0F, this.c / 2.0F, 0.0F);
		}
		// update() runs after both size and position are set, so it sees the new values.
		this.a.update();
	}

	public int c()
	{
		return this.f_3;
	}

	public int b()
	{
		return this.g_3;
	}

	public int d()
	{
		return this.d;
	}

	public int e()
	{
		return this.e;
	}

	public float f()
	{
		return this.c;
	}

	public float g()
	{
		return this.b_4;
	}
}
