/*
 * Checks three engine pieces by their results: a Ray built from two vectors, constructor lookups
 * that wrap every failure in ReflectionException, and scaling viewports that centre a scaled
 * rectangle on the screen and map screen points back to world points. Each test builds its own
 * objects and shares no state with the others.
 */
package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import org.junit.Test;

/** The first commit's ray, constructor lookup and viewports. */
public class EnginePiecesTest {
	/**
	 * Hidden has only a private constructor, so the public lookup fails for it while the declared
	 * lookup finds it.
	 */
	public static class Hidden {
		private Hidden(int n) {}
	}

	@Test
	public void rayCopiesOriginAndNormalisesDirection() {
		Vector3 origin = new Vector3().c(1, 2, 3);
		Ray ray = new Ray(origin, new Vector3().c(3, 0, 4));
		// The ray must still hold 1, 2, 3 after the caller's vector changes.
		origin.c(9, 9, 9);
		assertEquals(new Vector3().c(1, 2, 3), ray.origin);
		// The length of (3, 0, 4) is 5, so the unit direction is (0.6, 0, 0.8).
		assertEquals(new Vector3().c(0.6f, 0, 0.8f), ray.direction);
		// (6, 0, 8) normalises to the same unit vector, so the two rays are equal and their hash
		// codes must match.
		Ray same = new Ray(new Vector3().c(1, 2, 3), new Vector3().c(6, 0, 8));
		assertEquals(ray, same);
		assertEquals(ray.hashCode(), same.hashCode());
		// The anonymous subclass fails the exact class check in equals.
		assertNotEquals(ray, new Ray(new Vector3().c(1, 2, 3), new Vector3().c(3, 0, 4)) {});
	}

	@Test
	public void constructorLookupFailuresAreOneCheckedException() throws Exception {
		assertNotNull(ClassReflection.getConstructor(StringBuilder.class, String.class));
		assertNotNull(ClassReflection.getDeclaredConstructor(Hidden.class, int.class));
		try {
			ClassReflection.getConstructor(Hidden.class, int.class);
			fail();
		} catch (ReflectionException e) {
			assertTrue(e.getMessage().contains(Hidden.class.getName()));
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}
		try {
			ClassReflection.getDeclaredConstructor(Hidden.class, String.class);
			fail();
		} catch (ReflectionException e) {
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}
	}

	@Test
	public void viewportCentresScaledWorldAndUnprojects() {
		b.b.a.h.b = new b.b.a.Graphics();
		b.b.a.h.b.height = 480;
		// For world 400 by 240 on screen 1000 by 480, s = min(2.5, 2) = 2, giving 800 by 480.
		Scaling fit = new Scaling() {
			@Override
			public com.badlogic.gdx.math.x apply(float sw, float sh, float tw, float th) {
				float s = Math.min(tw / sw, th / sh);
				return new com.badlogic.gdx.math.x().a(sw * s, sh * s);
			}
		};
		ScalingViewport vp = new ScalingViewport(fit, 400, 240);
		vp.update(1000, 480, true);
		// The offsets are (1000 - 800) / 2 = 100 and (480 - 480) / 2 = 0.
		assertArrayEquals(new int[]{100, 0, 800, 480}, new int[]{vp.getScreenX(), vp.getScreenY(), vp.getScreenWidth(), vp.getScreenHeight()});
		assertEquals(200f, vp.getCamera().position.f, 0f);
		// The test expects the viewport's left edge at screen y 0 to map to world (0, 240), the
		// top of the world.
		com.badlogic.gdx.math.x p = vp.unproject(new com.badlogic.gdx.math.x().a(100, 0));
		assertEquals(0f, p.d, 0.01f);
		assertEquals(240f, p.e, 0.01f);
		// With 801, s stays 2 and integer division gives (801 - 800) / 2 = 0.
		vp.update(801, 480, true);
		assertEquals(0, vp.getScreenX());
		StretchViewport stretch = new StretchViewport(800, 480);
		stretch.update(1600, 480, true);
		assertEquals(1600, stretch.getScreenWidth());
		assertEquals(400f, stretch.unproject(new com.badlogic.gdx.math.x().a(800, 240)).d, 0.01f);
	}
}
