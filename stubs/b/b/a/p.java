/** Stand-in for the game engine's screen: a() show, a(delta) render, a(w, h) resize, b() hide, c() resume, pause(). */
package b.b.a;

public interface p {
	void a();

	void a(float delta);

	void a(int width, int height);

	void b();

	void c();

	void pause();
}
