/** Stand-in for the game engine's game: an application listener that hands its calls to the current screen. */
package b.b.a;

public abstract class g_2 extends b_2 {
	private p screen;

	/** Hides the old screen, shows the new one and sizes it to the host. */
	public void a(p next) {
		if (screen != null) screen.b();
		screen = next;
		if (next != null) {
			next.a();
			next.a(h.b.b(), h.b.a());
		}
	}

	@Override
	public void a() {
		if (screen != null) screen.b();
	}

	@Override
	public void a(int width, int height) {
		if (screen != null) screen.a(width, height);
	}

	@Override
	public void b() {
		if (screen != null) screen.c();
	}

	@Override
	public void d() {
		if (screen != null) screen.a(h.b.e());
	}

	@Override
	public void pause() {
		if (screen != null) screen.pause();
	}
}
