package b.b.a.c.a;

/** Stand-in for the game engine's live-wallpaper configuration. */
public class d_2 {
	public boolean useAccelerometer = true;
}
