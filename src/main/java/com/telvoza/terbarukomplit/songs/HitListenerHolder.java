/*
 * Keeps one static, reassignable HitListener, initially a HiHatHandler, called with a tracker,
 * pointer and buttons.
 */
package com.telvoza.terbarukomplit.songs;

import java.util.ArrayList;

public class HitListenerHolder {
    public static HitListener listener = new HiHatHandler();

    public interface HitListener {
        void onHit(TouchTracker tracker, int pointer, ArrayList<SoundButton> buttons);
    }
}
