package com.free.blitzvpn;

/**
 * Posted once, one second after the first refresh tick when App.state is 2; run does nothing.
 */
public class StateTwoDelay implements Runnable {
    public StateTwoDelay(UiRefreshTask thread) {
    }

    @Override
    public void run() {

    }
}
