/*
 * Stands in for the ads SDK's initializer: there is no ad network here, so it does nothing.
 */
package thirdparty.ads.sdk;

import android.content.Context;

public class AdsInitializer {
	public static void initialize(Context context) {
	}
}
