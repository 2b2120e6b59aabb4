/*
 * Runs once a MediaPlayer is prepared. It toggles playback, starting a stopped player or pausing a
 * playing one, and sets the wallpaper's play button to the matching image.
 */
package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class WallpaperPreparedListener implements MediaPlayer.OnPreparedListener {
    final LaguDJRemixWallpaper wallpaper;

    WallpaperPreparedListener(LaguDJRemixWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!mp.isPlaying()) {
            mp.start();
            wallpaper.playButton.setImageResource(R.drawable.pause_btn);
        } else {
            mp.pause();
            wallpaper.playButton.setImageResource(R.drawable.play_btn);
        }
        // This runs on every prepare, after the start/pause choice, and setting a new completion
        // listener replaces any earlier one on this player.
        mp.setOnCompletionListener(new TrackCompletionListener(this));
    }
}
