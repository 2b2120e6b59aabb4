/** Stand-in for the game engine's action factory: move to a point over a duration, repeat n times, repeat forever. */
package b.b.a.g.a.a;

import b.b.a.g.a.b_2;

public class a_2 {
	public static c_2 a(float x, float y, float duration) {
		c_2 move = new c_2();
		move.d(x);
		move.e(y);
		move.b(duration);
		return move;
	}

	public static Action a(int count, Action action) {
		return new Repeat(count, action);
	}

	public static Action a(Action action) {
		return new Repeat(-1, action);
	}

	/** Runs its action count times in a row; a negative count runs it forever. */
	static class Repeat extends Action {
		private final int count;
		private final Action action;
		private int done;

		Repeat(int count, Action action) {
			this.count = count;
			this.action = action;
		}

		@Override
		public void target(b_2 actor) {
			super.target(actor);
			action.target(actor);
		}

		@Override
		public void b() {
			done = 0;
			action.b();
		}

		@Override
		public boolean act(float delta) {
			if (count >= 0 && done >= count) return true;
			if (action.act(delta)) {
				done++;
				if (count >= 0 && done >= count) return true;
				action.b();
			}
			return false;
		}
	}
}
