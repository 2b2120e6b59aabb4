/*
 * Runs the live wallpaper: c() builds a WallpaperEngine with a new b.b.a.c.a.d_2 and passes both
 * to a(). The static isRunning flag is true from onCreate until onDestroy, so other code can check
 * it without a service reference. Lifecycle calls are logged to standard output.
 */
package com.telvoza.terbarukomplit;

import android.content.Intent;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

public class MusikDjLiveWallpaperService extends b.b.a.c.a.y {

    WallpaperEngine	renderer;
    public static boolean isRunning;

    /**
     * Joins tag and message with six dashes, e.g. "MusikDjLiveWallpaperService------onCreate".
     */
    public static void log(String tag, String message)
    {
        System.out.println(tag+"------"+message);
    }

    @Override
    public void c() {
        super.c();
        b.b.a.c.a.d_2	config = new b.b.a.c.a.d_2();

        // Each call to c() replaces the engine held in renderer.
        renderer = new WallpaperEngine();

        a(renderer, config);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        log("MusikDjLiveWallpaperService", "onCreate");
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        log("MusikDjLiveWallpaperService", "onCreateEngine");
        return super.onCreateEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        log("MusikDjLiveWallpaperService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("MusikDjLiveWallpaperService", "onStartCommand");
        // Returns START_STICKY without calling super, so a start request is only logged.
        return START_STICKY;
    }
}
