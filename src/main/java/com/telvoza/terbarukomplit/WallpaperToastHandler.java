/*
 * Each message, whatever its contents, shows a short toast of the wallpaper_successful string
 * centred on screen with the wallpaper as context; the handler uses the looper of the thread that
 * creates it.
 */
package com.telvoza.terbarukomplit;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class WallpaperToastHandler extends Handler {
	
	final LaguDJRemixWallpaper wallpaper;
	
	WallpaperToastHandler(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Toast toast = Toast.makeText(
				wallpaper,
				wallpaper.getString(R.string.wallpaper_successful),
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
