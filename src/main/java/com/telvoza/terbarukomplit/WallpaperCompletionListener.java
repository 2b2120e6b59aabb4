/*
 * MediaPlayer completion callback: when the current track ends, it asks the owning
 * LaguDJRemixWallpaper to move on through advanceTrack.
 */
package com.telvoza.terbarukomplit;

import android.media.MediaPlayer;

class WallpaperCompletionListener implements MediaPlayer.OnCompletionListener {
    final LaguDJRemixWallpaper wallpaper;
    
    WallpaperCompletionListener(LaguDJRemixWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        wallpaper.advanceTrack();
    }
}
