/*
 * Stands in for Firebase Remote Config's settings and their builder
 * (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings): the only setting the code makes,
 * developer mode, changes nothing for the local source, so none is kept.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
	public static class Builder {
		public Builder setDeveloperModeEnabled(boolean enabled) {
			return this;
		}

		public FirebaseRemoteConfigSettings build() {
			return new FirebaseRemoteConfigSettings();
		}
	}
}
