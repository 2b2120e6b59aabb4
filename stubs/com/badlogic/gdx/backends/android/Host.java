/** Stand-in for the game engine's Android backend core: installs the engine statics and runs a listener's frames on the main looper. */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import b.b.a.h;

/**
 * Frames run here on the main looper, each posted 16 ms ahead, unlike libGDX's Android backend,
 * which renders on its GL thread.
 */
public class Host implements Runnable {
	static final long FRAME_MS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final b.b.a.b_2 listener;
	private boolean running;
	private long last;

	public Host(b.b.a.b_2 listener) {
		this.listener = listener;
	}

	public static void install(Context context) {
		h.a = new b.b.a.a_2(context);
		h.b = new b.b.a.Graphics();
		h.c = new b.b.a.Audio();
		h.d = new b.b.a.Input();
		h.e = new b.b.a.Files();
		h.g = new b.b.a.GL();
	}

	public void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(this, FRAME_MS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		if (!running) return;
		long now = SystemClock.uptimeMillis();
		h.b.delta = (now - last) / 1000f;
		last = now;
		handler.postDelayed(this, FRAME_MS);
		listener.d();
		h.d.endFrame();
	}
}
