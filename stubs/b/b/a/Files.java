/** Stand-in for the game engine's files: a() internal (packaged assets), b() absolute, d() local (app storage). */
package b.b.a;

import b.b.a.d.b_2;

public class Files {
	public b_2 a(String path) {
		return new b_2(b_2.INTERNAL, path);
	}

	public b_2 b(String path) {
		return new b_2(b_2.ABSOLUTE, path);
	}

	public b_2 d(String path) {
		return new b_2(b_2.LOCAL, path);
	}
}
