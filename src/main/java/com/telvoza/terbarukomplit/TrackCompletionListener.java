package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final WallpaperPreparedListener player;
	
	TrackCompletionListener(WallpaperPreparedListener player)
	{
		this.player = player;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reaches the wallpaper through the prepared listener and calls advanceSong, as
		// PlaybackCompletionListener does.
		player.wallpaper.advanceTrack();
		
	}

}
