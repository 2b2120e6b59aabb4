/** Stand-in for the game engine's global entry points: application, graphics, audio, input, files, GL. */
package b.b.a;

public class h {
	public static a_2 a;
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
	public static GL g;
}
