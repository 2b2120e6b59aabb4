/*
 * Completion callback for a task with no result that either logs success and starts a remote
 * config fetch, or logs failure.
 */
package com.telvoza.terbarukomplit;

import android.util.Log;

    final class PlaylistConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {

        PlaylistConfigCompleteListener() {
        }

        @Override
        public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
            // fetchRemoteConfig runs only when task.isSuccessful() is true; otherwise the result is just
            // logged.
            if (task.isSuccessful()) {
                Log.d("RemoteConfigFragment", "onComplete Succeeded");
                // Reached through the static StreamingMain.remoteConfig, which must already be set
                // when the task completes.
                StreamingMain.remoteConfig.fetchRemoteConfig();
            } else {
                Log.d("RemoteConfigFragment", "onComplete failed");
            }
        }
    }
