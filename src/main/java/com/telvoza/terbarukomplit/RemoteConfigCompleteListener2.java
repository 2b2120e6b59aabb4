package com.telvoza.terbarukomplit;

import android.util.Log;

    final class RemoteConfigCompleteListener2 implements b.c.a.a.f.c_2<Void> {

        RemoteConfigCompleteListener2() {
        }

        @Override
        public void a(thirdparty.play.services.common.tasks.Task<Void> task) {
            // fetchRemoteConfig runs only when task.e() is true; otherwise the result is just
            // logged.
            if (task.e()) {
                Log.d("RemoteConfigFragment", "onComplete Succeeded");
                StreamingMain.remoteConfig.fetchRemoteConfig();
            } else {
                Log.d("RemoteConfigFragment", "onComplete failed");
            }
        }
    }
