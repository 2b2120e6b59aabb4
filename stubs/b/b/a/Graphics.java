/** Stand-in for the game engine's graphics: size of the host view or wallpaper surface and the frame delta. */
package b.b.a;

public class Graphics {
	public int width, height;
	public float delta;

	public int b() {
		return width;
	}

	public int a() {
		return height;
	}

	public float e() {
		return delta;
	}
}
