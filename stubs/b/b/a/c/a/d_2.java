/** Stand-in for the game engine's live-wallpaper configuration. */
package b.b.a.c.a;

public class d_2 {
	public boolean useAccelerometer = true;
}
