/*
 * Handler that, on each message, moves the engine's current readings into its previous fields,
 * reads new ones from b.b.a.h.d, stores the absolute change per axis and calls updateParallax,
 * which posts the next message while movement is on.
 */
package com.telvoza.terbarukomplit;

import android.os.Handler;
import android.os.Message;

//Move handler to update the parallax settings
class MoveHandler extends Handler {

    final WallpaperEngine engine;

    MoveHandler(WallpaperEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        engine.previousX = engine.currentX;
        engine.previousY = engine.currentY;
        engine.currentX = b.b.a.h.d.a();
        engine.currentY = b.b.a.h.d.c();

        engine.deltaX = Math.abs(engine.currentX - engine.previousX);
        engine.deltaY = Math.abs(engine.currentY - engine.previousY);
        engine.updateParallax();
    }

}
