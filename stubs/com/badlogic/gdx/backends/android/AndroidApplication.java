/** Stand-in for the game engine's Android activity: hosts a listener in a view whose frames run on the main looper. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import b.b.a.h;

/**
 * Unlike the engine's real backend, which draws with OpenGL on a render thread of its own, this
 * view draws nothing; the listener's create call waits for the view's first size, and resume and
 * the frame loop start only once it is both created and resumed.
 */
public class AndroidApplication extends Activity {
	public Handler handler = new Handler(Looper.getMainLooper());
	private b.b.a.b_2 listener;
	private AndroidApplicationConfiguration config;
	private Host loop;
	private boolean created, resumed;

	public View initializeForView(b.b.a.b_2 listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.config = config;
		loop = new Host(listener);
		Host.install(this);
		return new GameView(this);
	}

	/** The host view: its size is the graphics size; its touches and keys are the input. */
	class GameView extends View {
		GameView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			requestFocus();
		}

		@Override
		protected void onSizeChanged(int w, int hgt, int oldw, int oldh) {
			h.b.width = w;
			h.b.height = hgt;
			if (!created) {
				created = true;
				listener.c();
			}
			listener.a(w, hgt);
			if (resumed) loop.start();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			h.d.onTouch(event);
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			h.d.onKey(keyCode, true);
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			h.d.onKey(keyCode, false);
			return true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (listener == null) return;
		SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor accel = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (config.useAccelerometer && accel != null) sensors.registerListener(h.d, accel, SensorManager.SENSOR_DELAY_GAME);
		if (created) {
			listener.b();
			loop.start();
		}
	}

	@Override
	protected void onPause() {
		resumed = false;
		if (listener != null) {
			loop.stop();
			((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(h.d);
			if (created) listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) listener.a();
		created = false;
		super.onDestroy();
	}
}
