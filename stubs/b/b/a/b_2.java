/** Stand-in for the game engine's application listener (empty adapter): a() dispose, a(w, h) resize, b() resume, c() create, d() render, pause(). */
package b.b.a;

public class b_2 {
	public void a() {}

	public void a(int width, int height) {}

	public void b() {}

	public void c() {}

	public void d() {}

	public void pause() {}
}
