/*
 * Drives the wallpaper service under Robolectric the way a host would: build and create the
 * service, ask it for an engine, give that engine a surface size, make it visible, then advance
 * the main looper so posted work runs before the service's renderer is read. Shared preferences
 * written before run decide how the engine is set up, and helpers read private fields by
 * reflection to reach the background sprite and the stage's child list. The widget test resolves
 * the app's update receiver and inflates the layout named in the widget provider's XML.
 */
package com.telvoza.terbarukomplit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The live wallpaper as the host runs it (service, engine, surface, visibility) and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	/**
	 * The Robolectric application, used for the preference writes and for the sensor and widget
	 * services.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept in fields so a test can make a second engine from the same service or destroy the
	 * service afterwards.
	 */
	ServiceController<MusikDjLiveWallpaperService> service;
	WallpaperService.Engine engine;

	@After
	public void tearDown() {
		// backgroundFile is static and outlives a test, so it is reset after every test in this
		// class.
		LaguDJRemixWallpaper.backgroundFile = "bg1.jpg";
	}

	/**
	 * The engine gets its surface size before it becomes visible, and the 100 ms idle lets posted
	 * main-looper work run before the renderer is returned.
	 */
	WallpaperEngine run(int width, int height) {
		service = Robolectric.buildService(MusikDjLiveWallpaperService.class).create();
		engine = service.get().onCreateEngine();
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		idle(100);
		return service.get().renderer;
	}

	/**
	 * Robolectric's main looper is paused, so nothing posted runs until it is idled; this runs
	 * every task due within the given time.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * getDeclaredField sees only fields declared on c itself, not inherited ones, which is why
	 * callers pass the declaring class explicitly.
	 */
	static Object field(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static b.b.a.g.a.b.d_2 sprite(WallpaperEngine w) throws Exception {
		return (b.b.a.g.a.b.d_2) field(w, WallpaperEngine.class, "sprite");
	}

	@SuppressWarnings("unchecked")
	static List<b.b.a.g.a.b_2> onStage(WallpaperEngine w) throws Exception {
		return ((b.b.a.g.a.e) field(w.stage, b.b.a.g.a.g.class, "root")).K();
	}

	void prefs(String key, boolean value) {
		// commit writes synchronously, so the value is already stored when run creates the engine.
		app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	// the wallpaper service and its engine
	@Test
	public void wallpaperDrawsTheChosenBackgroundWithParticlesUntilDestroyed() throws Exception {
		WallpaperEngine w = run(480, 800); // the system's preview first, then the home screen's engine
		WallpaperService.Engine preview = engine;
		// A second engine from the same service; the first one is then hidden and destroyed while
		// this one stays, and isRunning must still be true.
		engine = service.get().onCreateEngine();
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		preview.onVisibilityChanged(false);
		preview.onDestroy();
		idle(100);
		assertTrue(MusikDjLiveWallpaperService.isRunning);
		// The new background file is set while the engine is hidden, and showing it again is what
		// the test expects to load it: a 200x120 texture instead of bg1.jpg.
		engine.onVisibilityChanged(false); // a background chosen in the player, then back home
		LaguDJRemixWallpaper.backgroundFile = "wallpaper.png"; // any packaged image; its size tells it from bg1.jpg
		engine.onVisibilityChanged(true);
		idle(100);
		assertEquals(200, w.texture.width);
		assertEquals(120, w.texture.height);
		b.b.a.g.a.b.d_2 bg = sprite(w);
		// With parallax off, the sprite's four values are expected to match the 480x800 surface,
		// with the first two at zero.
		assertEquals(0, bg.z(), 0);
		assertEquals(0, bg.A(), 0);
		assertEquals(480, bg.y(), 0);
		assertEquals(800, bg.o(), 0);
		// Background sprite first, then the particle scene, in that order.
		assertEquals(List.of(bg, w.particleScene), onStage(w));
		// Destroying the engine and then the service must clear the stage and particle fields and
		// set isRunning back to false.
		engine.onDestroy();
		service.destroy();
		assertNull(w.stage);
		assertNull(w.particleScene);
		assertFalse(MusikDjLiveWallpaperService.isRunning);
	}

	@Test
	public void particlesOffLeavesOnlyTheBackground() throws Exception {
		// Written before run, because the preference is read when the engine is built.
		prefs(WallpaperEngine.isHaveParKey, false);
		WallpaperEngine w = run(480, 800);
		assertNull(w.particleScene);
		assertEquals(List.of(sprite(w)), onStage(w));
	}

	@Test
	public void parallaxFollowsTheAccelerometer() throws Exception {
		prefs(WallpaperEngine.isBgMoveKey, true);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's sensor manager reports no accelerometer until one is added, so it is
		// registered before the engine is created.
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accel);
		WallpaperEngine w = run(480, 800);
		b.b.a.g.a.b.d_2 bg = sprite(w);
		float x = bg.z(), y = bg.A();
		assertTrue("the enlarged background starts centred", x < 0 && y < 0);
		// Worked through: 800 * 1.27 = 1016 and 1016 * 480 / 800 = 609.6, each allowed to differ
		// by 0.5.
		assertEquals(800 * 1.27f, bg.o(), 0.5); // bg1.jpg is 480x800 and keeps its shape
		assertEquals(800 * 1.27f * 480 / 800, bg.y(), 0.5);
		// Two seconds with no sensor event must leave the sprite where it started.
		idle(2000);
		assertEquals(x, bg.z(), 0.01);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{3, 4, 9.8f}).build());
		idle(2000);
		// With values 3 and 4 the offsets are 3 * 480 * 0.1 / 10 = 14.4 and 4 * 800 * 0.08 / 10 =
		// 25.6, checked after two more seconds.
		assertEquals(x + 3 * 480 * 0.1f / 10, bg.z(), 0.5);
		assertEquals(y + 4 * 800 * 0.08f / 10, bg.A(), 0.5);
	}

	// the home-screen widget
	@Test
	public void widgetCanBePlacedAndShowsItsLayout() throws Exception {
		// Limiting the broadcast to the app's own package means only its receivers are listed, and
		// the first must be the widget provider.
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(update, 0);
		assertEquals(MusikDjWidget.class.getName(), receivers.get(0).activityInfo.name);
		// The parser starts before the document; it is stepped to the first start tag, the root
		// element, whose initialLayout attribute gives the layout id, or 0 if absent.
		XmlResourceParser info = app.getResources().getXml(R.xml.widget_info);
		while (info.getEventType() != XmlResourceParser.START_TAG) info.next();
		int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		// Robolectric's widget manager creates a widget for the provider with that layout and
		// returns the view it shows.
		View shown = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(MusikDjWidget.class, layout));
		assertEquals(app.getString(R.string.app_name), findText(shown));
	}

	/**
	 * Depth-first search that returns the text of the first TextView found, or null if the tree
	 * holds none.
	 */
	static String findText(View v) {
		if (v instanceof TextView) return ((TextView) v).getText().toString();
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				String t = findText(((android.view.ViewGroup) v).getChildAt(i));
				if (t != null) return t;
			}
		}
		return null;
	}
}
