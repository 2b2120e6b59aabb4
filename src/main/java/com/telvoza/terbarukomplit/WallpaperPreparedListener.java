package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

/**
 * Toggles playback on prepare: a stopped player starts and shows the pause icon, a playing one
 * pauses and shows the play icon.
 */
class WallpaperPreparedListener implements MediaPlayer.OnPreparedListener {
    final LaguDJRemixWallpaper wallpaper;

    WallpaperPreparedListener(LaguDJRemixWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onPrepared(MediaPlayer midiPlayer) {
        if (!midiPlayer.isPlaying()) {
            midiPlayer.start();
            wallpaper.playButton.setImageResource(R.drawable.pause_btn);
        } else {
            midiPlayer.pause();
            wallpaper.playButton.setImageResource(R.drawable.play_btn);
        }
        // A new completion listener is attached on every prepare and wraps this listener.
        midiPlayer.setOnCompletionListener(new TrackCompletionListener(this));
    }
}
