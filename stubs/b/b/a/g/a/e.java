/** Stand-in for the game engine's scene group: children in order, found by name, drawn and acted in order. */
package b.b.a.g.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.a_2;

public class e extends b_2 {
	private final a_2<b_2> children = new a_2<>();

	public void b(b_2 actor) {
		children.add(actor);
	}

	/** The first actor with that name among the children and their children, or null. */
	public b_2 b(String name) {
		for (b_2 child : children) {
			if (name.equals(child.getName())) return child;
		}
		for (b_2 child : children) {
			if (child instanceof e) {
				b_2 found = ((e) child).b(name);
				if (found != null) return found;
			}
		}
		return null;
	}

	public a_2<b_2> K() {
		return children;
	}

	public void clearChildren() {
		children.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (b_2 child : new a_2<>(children)) child.act(delta);
	}

	@Override
	public void a(Batch batch, float parentAlpha) {
		for (b_2 child : children) {
			if (child.B()) child.a(batch, parentAlpha * m().M);
		}
	}
}
