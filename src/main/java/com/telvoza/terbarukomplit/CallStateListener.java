package com.telvoza.terbarukomplit;

import android.telephony.PhoneStateListener;

class CallStateListener extends PhoneStateListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	CallStateListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Pauses only for state 1 while playing, and swaps in the play icon; no state here resumes
		// playback.
		if ((state == 1) && (wallpaper.mediaPlayer != null)
				&& (wallpaper.mediaPlayer.isPlaying())) {
			wallpaper.mediaPlayer.pause();
			wallpaper.playButton.setImageResource(R.drawable.play_btn);
		}
	}

}
