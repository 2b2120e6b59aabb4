/** Stand-in for the game engine's live-wallpaper service: its engine runs the listener given to a(listener, config). */
package b.b.a.c.a;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.Host;

public class y extends WallpaperService {
	private b.b.a.b_2 listener;
	private d_2 config;
	private boolean initialized, created;
	/** Engines alive (the system's preview and the home screen's); the listener goes with the last. */
	private int engines;

	/** Called once, when the first engine is made; subclasses pass their listener to a(listener, config) here. */
	public void c() {}

	public void a(b.b.a.b_2 listener, d_2 config) {
		this.listener = listener;
		this.config = config;
	}

	@Override
	public Engine onCreateEngine() {
		if (!initialized) {
			initialized = true;
			Host.install(this);
			c();
		}
		engines++;
		return new SurfaceEngine();
	}

	class SurfaceEngine extends Engine {
		private final Host loop = new Host(listener);
		private boolean visible;
		private int width, height;

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.width = width;
			this.height = height;
			b.b.a.h.b.width = width;
			b.b.a.h.b.height = height;
			if (!created) {
				created = true;
				listener.c();
			}
			listener.a(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (!created || visible == this.visible) return;
			this.visible = visible;
			SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
			if (visible) {
				listener.a(width, height);
				listener.b();
				Sensor accel = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (config.useAccelerometer && accel != null) sensors.registerListener(b.b.a.h.d, accel, SensorManager.SENSOR_DELAY_GAME);
				loop.start();
			} else {
				loop.stop();
				sensors.unregisterListener(b.b.a.h.d);
				listener.pause();
			}
		}

		@Override
		public void onDestroy() {
			loop.stop();
			if (created && visible) listener.pause();
			if (--engines == 0 && created) {
				created = false;
				listener.a();
			}
			super.onDestroy();
		}
	}
}
