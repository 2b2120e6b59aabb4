/** Stand-in for the game engine's colour (red, green, blue, alpha M; 0 to 1) with the named colours the code uses. */
package b.b.a.e;

public class b_2 {
	public static final b_2 c = new b_2(0.5f, 0.5f, 0.5f, 1f);
	public static final b_2 l = new b_2(1f, 0.84f, 0f, 1f);
	public static final b_2 x = new b_2(0.53f, 0.81f, 0.92f, 1f);
	public float r, g, b, M;

	public b_2(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.M = a;
	}
}
