package com.telvoza.terbarukomplit;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	CallStateListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Pauses only for the ringing state while playing, and swaps in the play icon; no state here resumes
		// playback.
		if ((state == TelephonyManager.CALL_STATE_RINGING) && (wallpaper.mediaPlayer != null)
				&& (wallpaper.mediaPlayer.isPlaying())) {
			wallpaper.mediaPlayer.pause();
			wallpaper.playButton.setImageResource(R.drawable.play_btn);
		}
	}

}
