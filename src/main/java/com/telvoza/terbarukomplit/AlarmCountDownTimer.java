/*
 * Counts down the sleep timer that AlarmTimePickerDialog starts, reaching the wallpaper through
 * that dialog: each tick writes the remaining time, formatted by the wallpaper's timeFormat, into
 * alarmTimeText, and the finish hides that text, restores the button image, stops and releases any
 * media player, then finishes the wallpaper.
 */
package com.telvoza.terbarukomplit;

import android.os.CountDownTimer;
import android.view.View;

class AlarmCountDownTimer extends CountDownTimer {
	
	final AlarmTimePickerDialog dialog;
	
	AlarmCountDownTimer(AlarmTimePickerDialog dialog, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
	}
	@Override
	public void onFinish() {
		dialog.wallpaper.timerRunning = false;
		dialog.wallpaper.alarmTimeText.setVisibility(View.GONE);
		dialog.wallpaper.sleepTimerButton.setBackgroundResource(R.drawable.ring_info_alarmn);
		if (dialog.wallpaper.mediaPlayer != null) {
			dialog.wallpaper.mediaPlayer.stop();
			dialog.wallpaper.mediaPlayer.release();
			dialog.wallpaper.mediaPlayer = null;
		}
		dialog.wallpaper.finish();
	}

	@Override
	public void onTick(long duration) {
		dialog.wallpaper.alarmTimeText.setText(dialog.wallpaper.timeFormat.format(duration));
	}

}
