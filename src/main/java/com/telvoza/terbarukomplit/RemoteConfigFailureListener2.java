package com.telvoza.terbarukomplit;

import android.util.Log;

final class RemoteConfigFailureListener2 implements b.c.a.a.f.d_2 {

    RemoteConfigFailureListener2() {
    }

    @Override
    public void a(Exception e) {
        // A failure is only logged; nothing is retried.
        Log.d("RemoteConfigFragment", "onFailure : " + e.getMessage());
    }
}
