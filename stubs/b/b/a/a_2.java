/** Stand-in for the game engine's application: its type and preferences on SharedPreferences. */
package b.b.a;

import android.content.Context;

public class a_2 {
	public enum a_3 { Android }

	public final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	public a_3 getType() {
		return a_3.Android;
	}

	public o a(String name) {
		return new o(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}
}
