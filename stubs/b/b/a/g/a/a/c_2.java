/** Stand-in for the game engine's move-to action: moves its actor from where it is to (d, e) over b seconds. */
package b.b.a.g.a.a;

public class c_2 extends Action {
	private float startX, startY, endX, endY, duration, time;
	private boolean began;

	public void d(float x) {
		endX = x;
	}

	public void e(float y) {
		endY = y;
	}

	public void b(float seconds) {
		duration = seconds;
	}

	@Override
	public void b() {
		time = 0;
		began = false;
	}

	@Override
	public boolean act(float delta) {
		if (!began) {
			began = true;
			startX = actor.z();
			startY = actor.A();
		}
		time += delta;
		float part = duration <= 0 || time >= duration ? 1f : time / duration;
		actor.b(startX + (endX - startX) * part, startY + (endY - startY) * part);
		return part >= 1f;
	}
}
