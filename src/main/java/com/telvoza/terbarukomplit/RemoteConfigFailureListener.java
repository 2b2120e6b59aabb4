package com.telvoza.terbarukomplit;

import android.util.Log;

/**
 * Only logs the failure message; this listener changes no config values.
 */
class RemoteConfigFailureListener implements b.c.a.a.f.d_2 {
	
	final LaguDJRemixWallpaper wallpaper;
	
	RemoteConfigFailureListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void a(Exception exception) {
		Log.d("RemoteConfigFragment", "onFailure : " + exception.getMessage());

	}

}
