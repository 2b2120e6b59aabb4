/** Stand-in for the game engine's timer: scheduled tasks run on the main looper once started. */
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class D {
	/** Stand-in for the timer task: run() after the delay, then again at each interval, until a() cancels it. */
	public abstract static class a_2 implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private long intervalMs;
		private final Runnable tick = new Runnable() {
			@Override
			public void run() {
				if (intervalMs > 0) handler.postDelayed(this, intervalMs);
				a_2.this.run();
			}
		};

		void post(long delayMs, long intervalMs) {
			a();
			this.intervalMs = intervalMs;
			handler.postDelayed(tick, delayMs);
		}

		public void a() {
			handler.removeCallbacks(tick);
		}
	}

	private final ArrayList<Object[]> pending = new ArrayList<>();
	private final ArrayList<a_2> tasks = new ArrayList<>();
	private boolean started;

	/** Schedules a task after delaySeconds, repeating every intervalSeconds (0 runs it once). */
	public void a(a_2 task, float delaySeconds, float intervalSeconds) {
		Object[] entry = {task, (long) (delaySeconds * 1000), (long) (intervalSeconds * 1000)};
		tasks.add(task);
		if (started) post(entry);
		else pending.add(entry);
	}

	/** Cancels every task of this timer. */
	public void a() {
		for (a_2 task : tasks) task.a();
		tasks.clear();
		pending.clear();
	}

	public void b() {
		started = true;
		for (Object[] entry : pending) post(entry);
		pending.clear();
	}

	private static void post(Object[] entry) {
		((a_2) entry[0]).post((Long) entry[1], (Long) entry[2]);
	}
}
