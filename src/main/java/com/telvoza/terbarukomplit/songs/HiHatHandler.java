package com.telvoza.terbarukomplit.songs;

import java.util.ArrayList;

/**
 * Buttons are searched from the end, so the last-added button under a pointer wins. The break
 * makes at most one button play per pointer.
 */
final class HiHatHandler implements HitListenerHolder.HitListener {

    @Override
    public void onHit(TouchTracker tracker, int pointer, ArrayList<SoundButton> buttons) {
        for (int j=buttons.size()-1; j > -1; j--) {

            if (tracker.isTouchedIn(buttons.get(j), pointer)) {
                if (buttons.get(j).B()) {
                    buttons.get(j).play();

                    // Playing the closed hi-hat stops the open one.
                    if (buttons.get(j).getName() == "close_hh") {

                        findByName(buttons, "open_hh").stop();
                    }

                    break;
                }
            }

        }
    }

    /**
     * Returns the first button with that name, or null.
     */
    public SoundButton findByName(ArrayList<SoundButton> soundButtons, String name) {
        for (SoundButton button : soundButtons) {
            if (button.getName() == name) {
                return button;
            }
        }
        return null;
    }
}
