package com.free.blitzvpn;

/**
 * Posted once, one second after the first refresh tick when App.state is 3; run does nothing.
 */
public class StateThreeDelay implements Runnable {
    public StateThreeDelay(UiRefreshTask thread) {
    }

    @Override
    public void run() {
    }
}
