/*
 * Completion callback that behaves like WallpaperCompletionListener: when a MediaPlayer finishes,
 * it asks the owning LaguDJRemixWallpaper to advance to the next track.
 */
package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class WallpaperRestartListener implements MediaPlayer.OnCompletionListener {

    final LaguDJRemixWallpaper wallpaper;

    WallpaperRestartListener(LaguDJRemixWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        wallpaper.advanceTrack();
    }

}
