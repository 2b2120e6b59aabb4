/** Stand-in for the game engine's input: 10 pointers from the host view (pixels, y down), keys by Android key code (a press answers once, in the frame after it), accelerometer. */
package b.b.a;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.MotionEvent;

public class Input implements SensorEventListener {
	private final boolean[] touched = new boolean[10];
	private final int[] xs = new int[10], ys = new int[10];
	private final boolean[] keys = new boolean[512], pressed = new boolean[512];
	private float accelX, accelY;
	private b.b.a.g.a.g processor;

	public boolean a(int pointer) {
		return touched[pointer];
	}

	public boolean b() {
		for (boolean t : touched) if (t) return true;
		return false;
	}

	public int c(int pointer) {
		return xs[pointer];
	}

	public int b(int pointer) {
		return ys[pointer];
	}

	public int getX() {
		return xs[0];
	}

	public int getY() {
		return ys[0];
	}

	public boolean d(int keyCode) {
		return keyCode >= 0 && keyCode < keys.length && pressed[keyCode];
	}

	public float a() {
		return accelX;
	}

	public float c() {
		return accelY;
	}

	public void a(b.b.a.g.a.g processor) {
		this.processor = processor;
	}

	public void onTouch(MotionEvent e) {
		int action = e.getActionMasked();
		if (action == MotionEvent.ACTION_CANCEL) {
			java.util.Arrays.fill(touched, false);
			return;
		}
		for (int i = 0; i < e.getPointerCount(); i++) {
			int id = e.getPointerId(i);
			if (id >= 10) continue;
			xs[id] = (int) e.getX(i);
			ys[id] = (int) e.getY(i);
			if (i == e.getActionIndex()) {
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) touched[id] = true;
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) touched[id] = false;
			}
		}
	}

	public void onKey(int keyCode, boolean down) {
		if (keyCode >= 0 && keyCode < keys.length) {
			pressed[keyCode] |= down && !keys[keyCode];
			keys[keyCode] = down;
		}
	}

	/** Ends a frame: a key press answers d(int) only in the first frame after it went down. */
	public void endFrame() {
		java.util.Arrays.fill(pressed, false);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelX = event.values[0];
			accelY = event.values[1];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
