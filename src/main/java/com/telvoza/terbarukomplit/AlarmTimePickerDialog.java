/*
 * Turns the time picker into a sleep-timer chooser for the wallpaper, reading the chosen hour and
 * minute as a length of time rather than a clock time. OK with 0:00 switches the timer off, any
 * other value starts a fresh countdown, and Cancel zeroes the choice and drops the dialog
 * reference.
 */
package com.telvoza.terbarukomplit;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class AlarmTimePickerDialog extends TimePickerDialog {
	
	final LaguDJRemixWallpaper wallpaper;
	
	AlarmTimePickerDialog(LaguDJRemixWallpaper wallpaper, Context context,
			TimePickerDialog.OnTimeSetListener callBack, int hourOfDay,
			int minute, boolean is24HourView) {
		super(context, callBack, hourOfDay, minute, is24HourView);
		this.wallpaper = wallpaper;
	}

	public void onClick(DialogInterface dialog, int which) {
		// super.onClick goes first so that, on OK, the time-set callback has already stored
		// timerHour and timerMinute before they are read below.
		super.onClick(dialog, which);
		if (which == BUTTON_POSITIVE) {
			if ((wallpaper.timerHour == 0) && (wallpaper.timerMinute == 0)) {
				wallpaper.sleepTimeMillis = 0;
				wallpaper.timerRunning = false;
			} else {
				wallpaper.timerRunning = true;
				// Example: 1 h 30 min gives 3600000 + 30 × 60000 = 5,400,000 ms.
				wallpaper.sleepTimeMillis = wallpaper.timerHour * 3600000 + wallpaper.timerMinute * 60000;
			}
			wallpaper.timePickerDialog.dismiss();
			if (wallpaper.timerRunning) {
				wallpaper.alarmTimeText.setVisibility(View.VISIBLE);
				wallpaper.sleepTimerButton
						.setImageResource(R.drawable.ring_info_alarmy);
				if (wallpaper.sleepTimer != null) {
					// An earlier countdown is cancelled so only one timer writes into
					// alarmTimeText.
					wallpaper.sleepTimer.cancel();
				}
				wallpaper.sleepTimer = null;
				wallpaper.sleepTimer = new AlarmCountDownTimer(this,wallpaper.sleepTimeMillis, 1000);
				wallpaper.sleepTimer.start();
			}
		} else if (which == BUTTON_NEGATIVE) {
			wallpaper.timerHour = 0;
			wallpaper.timerMinute = 0;
			wallpaper.timePickerDialog.dismiss();
			wallpaper.timePickerDialog = null;
			wallpaper.timerRunning = false;
		}
	}
}
