package com.telvoza.terbarukomplit;

import android.util.Log;

class RemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
	
	final LaguDJRemixWallpaper wallpaper;
	
	RemoteConfigCompleteListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
		// fetchRemoteConfig() on the shared config runs only when isSuccessful() is true; otherwise
		// there is just a log line.
		// LaguDJRemixWallpaper.remoteConfig must already be set.
		if (task.isSuccessful()) {
			Log.d("RemoteConfigFragment", "onComplete Succeeded");
			LaguDJRemixWallpaper.remoteConfig.fetchRemoteConfig();
		} else {
			Log.d("RemoteConfigFragment", "onComplete failed");
		}
	}

}
