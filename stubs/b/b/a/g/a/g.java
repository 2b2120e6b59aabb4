/** Stand-in for the game engine's stage: a root group that acts its actors' actions and draws them (nothing is rendered). */
package b.b.a.g.a;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.utils.viewport.Viewport;

public class g {
	private final e root = new e();
	private final j batch = new j();
	private final Viewport viewport;

	public g() {
		this(null);
	}

	/** The viewport is fitted to the host size at once, with the camera centred. */
	public g(Viewport viewport) {
		this.viewport = viewport;
		if (viewport != null) viewport.update(b.b.a.h.b.b(), b.b.a.h.b.a(), true);
	}

	public void a(b_2 actor) {
		root.b(actor);
	}

	public void n() {
		root.clearChildren();
	}

	public void l() {
		root.act(b.b.a.h.b.e());
	}

	public void o() {
		if (viewport != null) batch.b(viewport.getCamera().combined);
		batch.i();
		root.a(batch, 1f);
		batch.end();
	}

	public void a() {
		n();
	}
}
