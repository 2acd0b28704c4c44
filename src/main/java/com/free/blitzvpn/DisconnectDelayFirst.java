/*
 * Runnable that UiRefreshTask posts 500 ms after a forced disconnect; run does nothing.
 */
package com.free.blitzvpn;

public class DisconnectDelayFirst implements Runnable {
    public DisconnectDelayFirst(UiRefreshTask thread) {
    }

    @Override
    public void run() {

    }
}
