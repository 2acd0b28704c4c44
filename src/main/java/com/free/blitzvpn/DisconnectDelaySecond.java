/*
 * Runnable that UiRefreshTask posts 1000 ms after a forced disconnect; run is empty.
 */
package com.free.blitzvpn;

public class DisconnectDelaySecond implements Runnable {

    public DisconnectDelaySecond(UiRefreshTask thread) {
    }

    @Override
    public void run() {

    }
}
