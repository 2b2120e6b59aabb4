/*
 * Stands in for the support library's multidex installer: this platform loads all classes from one
 * class path, so there is nothing to install.
 */
package support.multidex;

import android.content.Context;

public class MultiDexInstaller {
	public static void install(Context context) {
	}
}
