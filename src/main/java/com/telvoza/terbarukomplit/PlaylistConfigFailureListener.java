/*
 * Failure callback for a Play services task that only writes the exception's message to the debug
 * log under the RemoteConfigFragment tag.
 */
package com.telvoza.terbarukomplit;

import android.util.Log;

final class PlaylistConfigFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    PlaylistConfigFailureListener() {
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("RemoteConfigFragment", "onFailure : " + e.getMessage());
    }
}
