/*
 * Stands in for the Ken Burns view library's KenBurnsView: an ImageView that slowly zooms and pans
 * its image in random transitions, telling a listener when each starts (a) and ends (b); a() pauses
 * the motion and c() resumes it.
 */
package com.flaviofaria.kenburnsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class KenBurnsView extends ImageView {
	public interface TransitionListener {
		void a(Transition transition);

		void b(Transition transition);
	}

	/**
	 * Every move here lasts a fixed 10 s, while the library lets setTransitionGenerator replace
	 * the random generator and its timing.
	 */
	private static final long DURATION = 10000;
	private final Random random = new Random();
	private TransitionListener listener;
	private Transition current;
	private long elapsed;
	private long lastFrame = -1;
	private boolean paused;

	public KenBurnsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionListener(TransitionListener listener) {
		this.listener = listener;
	}

	/** Pauses the motion. */
	public void a() {
		paused = true;
	}

	/** Resumes the motion. */
	public void c() {
		paused = false;
		lastFrame = -1;
		invalidate();
	}

	private void nextTransition() {
		float scale = current == null ? 1f : current.toScale;
		float x = current == null ? 0.5f : current.toX;
		float y = current == null ? 0.5f : current.toY;
		current = new Transition(scale, 1f + 0.3f * random.nextFloat(), x, random.nextFloat(), y,
				random.nextFloat(), DURATION);
		elapsed = 0;
		if (listener != null) {
			listener.a(current);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable d = getDrawable();
		int dw = d == null ? 0 : d.getIntrinsicWidth();
		int dh = d == null ? 0 : d.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0 || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (current == null) {
			nextTransition();
		}
		if (!paused && lastFrame >= 0) {
			elapsed += now - lastFrame;
		}
		lastFrame = now;
		if (elapsed >= current.duration) {
			if (listener != null) {
				listener.b(current);
			}
			nextTransition();
		}
		// Progress here is linear in time, while the library's default transitions ease in and
		// out.
		float t = (float) elapsed / current.duration;
		float scale = Math.max((float) getWidth() / dw, (float) getHeight() / dh)
				* (current.fromScale + (current.toScale - current.fromScale) * t);
		float x = current.fromX + (current.toX - current.fromX) * t;
		float y = current.fromY + (current.toY - current.fromY) * t;
		canvas.save();
		canvas.translate((getWidth() - dw * scale) * x, (getHeight() - dh * scale) * y);
		canvas.scale(scale, scale);
		d.setBounds(0, 0, dw, dh);
		d.draw(canvas);
		canvas.restore();
		if (!paused) {
			postInvalidateOnAnimation();
		}
	}
}
