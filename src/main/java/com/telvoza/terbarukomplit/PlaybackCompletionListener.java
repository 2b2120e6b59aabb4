/*
 * Registered as a MediaPlayer completion callback; it keeps the wallpaper reference and does not
 * use the finished player passed in.
 */
package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	PlaybackCompletionListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Each finished track hands over to advanceTrack.
		wallpaper.advanceTrack();
		
	}

}
