package com.telvoza.terbarukomplit.songs;

/**
 * Hooks a host may implement. requestStoragePermission takes a request code and a flag and returns
 * whether the permission is granted.
 */
public interface SongListCallback {

    void reloadSongs();
    void onEnabledChanged(boolean enabled);
    boolean requestStoragePermission(int requestCode, boolean shouldShowRequestPermissionRationale);

}
