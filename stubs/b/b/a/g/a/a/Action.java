/** Stand-in for the game engine's actor action: runs over time on its actor; b() restarts it. */
package b.b.a.g.a.a;

import b.b.a.g.a.b_2;

public abstract class Action {
	protected b_2 actor;

	public void target(b_2 actor) {
		this.actor = actor;
	}

	/** Advances by delta seconds; true once finished. */
	public abstract boolean act(float delta);

	public void b() {}
}
