/*
 * Stands in for AndroidX's MultiDex installer: this platform loads all classes from one
 * class path, so there is nothing to install.
 */
package androidx.multidex;

import android.content.Context;

public class MultiDex {
	public static void install(Context context) {
	}
}
