package com.free.blitzvpn;

/**
 * Posted once, one second after the first refresh tick when App.state is 1; run does nothing.
 */
public class StateOneDelay implements Runnable {
    public StateOneDelay(UiRefreshTask thread) {
    }

    @Override
    public void run() {
    }
}
