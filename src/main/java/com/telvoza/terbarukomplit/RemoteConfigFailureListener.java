/*
 * On a failed remote config task, logs the exception message under the RemoteConfigFragment tag;
 * the stored wallpaper is never used.
 */
package com.telvoza.terbarukomplit;

import android.util.Log;

class RemoteConfigFailureListener implements com.google.android.gms.tasks.OnFailureListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	RemoteConfigFailureListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void onFailure(Exception exception) {
		Log.d("RemoteConfigFragment", "onFailure : " + exception.getMessage());

	}

}
