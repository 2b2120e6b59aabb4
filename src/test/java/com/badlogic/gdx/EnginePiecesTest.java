package com.badlogic.gdx;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.a.a_2;
import com.badlogic.gdx.utils.a.b_2;
import com.badlogic.gdx.utils.a.d_2;
import com.badlogic.gdx.utils.x;

import org.junit.Test;

/** Job E1: the first commit's ray, constructor lookup and viewports. */
public class EnginePiecesTest {
	public static class Hidden {
		private Hidden(int n) {}
	}

	@Test
	public void rayCopiesOriginAndNormalisesDirection() {
		Vector3 origin = new Vector3().c(1, 2, 3);
		a_2 ray = new a_2(origin, new Vector3().c(3, 0, 4));
		origin.c(9, 9, 9);
		assertEquals(new Vector3().c(1, 2, 3), ray.b);
		assertEquals(new Vector3().c(0.6f, 0, 0.8f), ray.c);
		a_2 same = new a_2(new Vector3().c(1, 2, 3), new Vector3().c(6, 0, 8));
		assertEquals(ray, same);
		assertEquals(ray.hashCode(), same.hashCode());
		assertNotEquals(ray, new a_2(new Vector3().c(1, 2, 3), new Vector3().c(3, 0, 4)) {});
	}

	@Test
	public void constructorLookupFailuresAreOneCheckedException() throws Exception {
		assertNotNull(b_2.a(StringBuilder.class, String.class));
		assertNotNull(b_2.b(Hidden.class, int.class));
		try {
			b_2.a(Hidden.class, int.class);
			fail();
		} catch (d_2 e) {
			assertTrue(e.getMessage().contains(Hidden.class.getName()));
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}
		try {
			b_2.b(Hidden.class, String.class);
			fail();
		} catch (d_2 e) {
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}
	}

	@Test
	public void viewportCentresScaledWorldAndUnprojects() {
		b.b.a.h.b = new b.b.a.Graphics();
		b.b.a.h.b.height = 480;
		x fit = new x() {
			@Override
			public com.badlogic.gdx.math.x a(float sw, float sh, float tw, float th) {
				float s = Math.min(tw / sw, th / sh);
				return new com.badlogic.gdx.math.x().a(sw * s, sh * s);
			}
		};
		com.badlogic.gdx.utils.b.a_2 vp = new com.badlogic.gdx.utils.b.a_2(fit, 400, 240);
		vp.a(1000, 480, true);
		assertArrayEquals(new int[]{100, 0, 800, 480}, new int[]{vp.d(), vp.e(), vp.c(), vp.b()});
		assertEquals(200f, vp.a().position.f, 0f);
		com.badlogic.gdx.math.x p = vp.a(new com.badlogic.gdx.math.x().a(100, 0));
		assertEquals(0f, p.d, 0.01f);
		assertEquals(240f, p.e, 0.01f);
		vp.a(801, 480, true);
		assertEquals(0, vp.d());
		com.badlogic.gdx.utils.b.b_2 stretch = new com.badlogic.gdx.utils.b.b_2(800, 480);
		stretch.a(1600, 480, true);
		assertEquals(1600, stretch.c());
		assertEquals(400f, stretch.a(new com.badlogic.gdx.math.x().a(800, 240)).d, 0.01f);
	}
}
