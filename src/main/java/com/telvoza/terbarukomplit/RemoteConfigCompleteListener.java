package com.telvoza.terbarukomplit;

import android.util.Log;

class RemoteConfigCompleteListener implements b.c.a.a.f.c_2<Void> {
	
	final LaguDJRemixWallpaper wallpaper;
	
	RemoteConfigCompleteListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void a(thirdparty.play.services.common.tasks.Task<Void> paramTask) {
		// a() on the shared config runs only when e() is true; otherwise there is just a log line.
		// LaguDJRemixWallpaper.remoteConfig must already be set.
		if (paramTask.e()) {
			Log.d("RemoteConfigFragment", "onComplete Succeeded");
			LaguDJRemixWallpaper.remoteConfig.fetchRemoteConfig();
		} else {
			Log.d("RemoteConfigFragment", "onComplete failed");
		}
	}

}
