package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final WallpaperPreparedListener preparedListener;
	
	TrackCompletionListener(WallpaperPreparedListener preparedListener)
	{
		this.preparedListener = preparedListener;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reaches the wallpaper through the prepared listener and calls advanceTrack, as
		// PlaybackCompletionListener does.
		preparedListener.wallpaper.advanceTrack();
		
	}

}
