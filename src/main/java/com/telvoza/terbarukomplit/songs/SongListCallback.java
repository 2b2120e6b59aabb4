package com.telvoza.terbarukomplit.songs;

/**
 * Hooks a host may implement. onPadState takes a pad index and a flag and returns a boolean.
 */
public interface SongListCallback {

    void onReset();
    void onEnabledChanged(boolean enabled);
    boolean onPadState(int padID, boolean padIn);

}
