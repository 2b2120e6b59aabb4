/** Stand-in for the game engine's GL calls: nothing is rendered, so clears do nothing. */
package b.b.a;

public class GL {
	public void glClearColor(float r, float g, float b, float a) {}

	public void glClear(int mask) {}
}
