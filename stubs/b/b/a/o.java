/** Stand-in for the game engine's preferences, read from Android SharedPreferences. */
package b.b.a;

import android.content.SharedPreferences;

public class o {
	private final SharedPreferences prefs;

	o(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public int a(String key, int def) {
		return prefs.getInt(key, def);
	}
}
