package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.g.d.t.s;

/** Stand-in for Firebase Cloud Messaging's service base class: e(s) receives each push message. */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each push message. */
    public void e(s message) {
    }
}
