package com.free.blitzvpn;

/**
 * Posted once, one second after the first refresh tick when App.state is 0; run does nothing.
 */
public class StateZeroDelay implements Runnable {
    public StateZeroDelay(UiRefreshTask thread) {
    }

    @Override
    public void run() {
    }
}
