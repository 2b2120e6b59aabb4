package b.b.a;

/** Stand-in for the game engine's graphics: size of the host view or wallpaper surface and the frame delta. */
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
