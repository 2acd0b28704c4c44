/*
 * Background loop that sleeps 500 ms and then posts a new UiRefreshTask to the activity's main
 * thread, until activity.uiRefreshThread is interrupted. pendingStateUpdate and pendingReset live
 * here so their one-shot state persists across tasks.
 */
package com.free.blitzvpn;

import android.os.Bundle;

import de.blinkt.openvpn.core.App;

/** Refreshes the connection UI on the main thread every 500 ms. */
public class UiRefreshThread extends Thread {
    public final HomeActivity activity;
    public boolean pendingStateUpdate = true;
    public boolean pendingReset = true;

    public UiRefreshThread(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (!this.activity.uiRefreshThread.isInterrupted()) {
                sleep(500);
                this.activity.runOnUiThread(new UiRefreshTask(this));
            }

        } catch (InterruptedException e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA9" + e.toString());
        }
    }
}
