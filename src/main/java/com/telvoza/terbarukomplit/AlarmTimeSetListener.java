package com.telvoza.terbarukomplit;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	
	final LaguDJRemixWallpaper wallpaper;
	
	AlarmTimeSetListener(LaguDJRemixWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	@Override
	public void onTimeSet(TimePicker view,int hourOfDay, int minute) {
		// Hour and minute land in timerHour and timerMinute, which AlarmTimePickerDialog reads as
		// the sleep timer length.
		wallpaper.timerHour = hourOfDay;
		wallpaper.timerMinute = minute;
	}

}
