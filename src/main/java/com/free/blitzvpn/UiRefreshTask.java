/*
 * Performs one redraw of the home screen each time UiRefreshThread posts it to the main thread. It
 * first handles App.disconnectRequested, then maps activity.imageName to a flag icon and server
 * name, and, while a profile exists, maps App.state and canCancel to the button's text, colours
 * and the state and circle icons. It also consumes the thread's one-shot flags pendingStateUpdate
 * and pendingReset, so later runs skip those blocks. Because every run happens on the main thread,
 * it reads the values that updateState, the countdown and toggleConnection write there without
 * racing them.
 */
package com.free.blitzvpn;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import de.blinkt.openvpn.core.App;

/**
 * Redraws the home screen from App.state, imageName, hasProfile and canCancel, on the UI thread every
 * 500 ms. App.state is drawn as: 0 Connect, 1 Connecting or Cancel, 2 Disconnect, 3 Remove VPN Apps.
 */
public class UiRefreshTask implements Runnable {
    /**
     * Gives each run access to the activity and to the pending flags, which live on the thread so
     * they persist from one task to the next.
     */
    public final UiRefreshThread thread;

    public UiRefreshTask(UiRefreshThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        Log.i("devTag", "run: state is " + App.state);

        // App.disconnectRequested is consumed once each time it is set. Outside state 2 it sets App.countdown to 1, so the
        // next tick of the connect countdown takes its abandon-and-disconnect path. In state 2 it
        // disconnects directly and stops the countdown.
        if (App.disconnectRequested) {
            App.disconnectRequested = false;
            if (App.state != 2) {
                // During a connect the countdown's next tick then goes from 1 to 0 and abandons
                // the attempt. With no countdown running, the value only waits to be replaced by
                // 30 on the next connect.
                App.countdown = 1;
            }
            if (App.state == 2) {
                try {
                    this.thread.activity.disconnectVpn();
                    try {
                        // connectionTimer is null if no connect has run yet; the catch keeps the
                        // disconnect going even so.
                        this.thread.activity.connectionTimer.cancel();
                    } catch (Exception ex) {
                        Bundle bundle = new Bundle();
                        bundle.putString("device_id", App.deviceId);
                        bundle.putString("exception", "MA7" + ex.toString());
                    }
                    // Both delayed runnables are posted on a Handler bound to the main looper,
                    // because this run is executing on the main thread.
                    new Handler().postDelayed(new DisconnectDelayFirst(this), 500);

                    new Handler().postDelayed(new DisconnectDelaySecond(this), 1000);
                } catch (Exception ex) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "MA8" + ex.toString());
                }
                // Cleared even if the disconnect threw, so the next tap starts a new connect.
                App.connected = false;

            }
        }

        // String switch on the stored key. Any other value, including "NA" and the starting
        // "NULL", shows the unknown flag and leaves serverNameText unchanged.
        switch (this.thread.activity.imageName) {
            case "canada":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_canada);
                this.thread.activity.serverNameText.setText("Canada");
                break;
            case "germany":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_germany);
                this.thread.activity.serverNameText.setText("Germany");
                break;
            case "unitedkingdom":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_unitedkingdom);
                this.thread.activity.serverNameText.setText("United Kingdom");
                break;
            case "singapore":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_singapore);
                this.thread.activity.serverNameText.setText("Singapore");
                break;
            case "netherlands":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_netherlands);
                this.thread.activity.serverNameText.setText("Netherlands");
                break;
            case "brazil":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_brazil);
                this.thread.activity.serverNameText.setText("Brazil");
                break;
            case "greece":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_greece);
                this.thread.activity.serverNameText.setText("Greece");
                break;
            case "finland":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_finland);
                this.thread.activity.serverNameText.setText("Finland");
                break;
            case "switzerland":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_switzerland);
                this.thread.activity.serverNameText.setText("Switzerland");
                break;
            case "australia":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_australia);
                this.thread.activity.serverNameText.setText("Australia");
                break;
            case "poland":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_poland);
                this.thread.activity.serverNameText.setText("Poland");
                break;
            case "unitedarab":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_unitedarab);
                this.thread.activity.serverNameText.setText("United Arab");
                break;
            case "russia":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_russia);
                this.thread.activity.serverNameText.setText("Russia");
                break;
            case "thailand":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_thailand);
                this.thread.activity.serverNameText.setText("Thailand");
                break;
            case "india":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_india);
                this.thread.activity.serverNameText.setText("India");
                break;
            case "ukraine":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_ukraine);
                this.thread.activity.serverNameText.setText("Ukraine");
                break;
            case "estonia":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_estonia);
                this.thread.activity.serverNameText.setText("Estonia");
                break;
            case "luxemburg":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_luxemburg);
                this.thread.activity.serverNameText.setText("luxembourg");
                break;
            case "spain":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_spain);
                this.thread.activity.serverNameText.setText("Spain");
                break;
            case "japan":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_japan);
                this.thread.activity.serverNameText.setText("Japan");
                break;
            case "italy":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_italy);
                this.thread.activity.serverNameText.setText("Italy");
                break;
            case "vietnam":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_vietnam);
                this.thread.activity.serverNameText.setText("Vietnam");
                break;
            case "southkorea":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_southkorea);
                this.thread.activity.serverNameText.setText("South Korea");
                break;
            case "denmark":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_denmark);
                this.thread.activity.serverNameText.setText("Denmark");
                break;
            case "unitedstates":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_unitedstates);
                this.thread.activity.serverNameText.setText("United State");
                break;
            case "france":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_france);
                this.thread.activity.serverNameText.setText("France");
                break;
            case "sweden":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_sweden);
                this.thread.activity.serverNameText.setText("Sweden");
                break;
            case "ireland":
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_ireland);
                this.thread.activity.serverNameText.setText("Ireland ");
                break;
            default:
                this.thread.activity.serverFlagIcon.setImageResource(R.drawable.ic_flag_unknown_mali);
                break;
        }

        // Without a profile the button and icons keep whatever was last drawn.
        if (this.thread.activity.hasProfile) {
            switch (App.state) {
                case 0:
                    this.thread.activity.connectButton.setText("Connect");
                    this.thread.activity.connectButton.setTextColor(this.thread.activity.getResources().getColor(R.color.colorDarkText));
                    this.thread.activity.connectButton.setBackgroundResource(R.drawable.bg_rounded_gray_border);
                    this.thread.activity.vpnStateIcon.setImageResource(R.drawable.sh_ready);
                    this.thread.activity.circleOneIcon.setImageResource(R.drawable.circle_gray_1);
                    this.thread.activity.circleTwoIcon.setImageResource(R.drawable.circle_gray_2);
                    this.thread.activity.circleThreeIcon.setImageResource(R.drawable.circle_gray_3);
                    break;
                case 1:
                    // Cancel and Connecting share the same colours and icons; only the label shows
                    // whether a tap can cancel yet.
                    if (this.thread.activity.canCancel) {
                        this.thread.activity.connectButton.setText("Cancel");
                        this.thread.activity.connectButton.setTextColor(this.thread.activity.getResources().getColor(R.color.colorDarkText));
                        this.thread.activity.connectButton.setBackgroundResource(R.drawable.bg_rounded_gray_border);
                        this.thread.activity.vpnStateIcon.setImageResource(R.drawable.sh_connecting);
                        this.thread.activity.circleOneIcon.setImageResource(R.drawable.circle_gray_1);
                        this.thread.activity.circleTwoIcon.setImageResource(R.drawable.circle_gray_2);
                        this.thread.activity.circleThreeIcon.setImageResource(R.drawable.circle_gray_3);
                    } else {
                        this.thread.activity.connectButton.setText("Connecting");
                        this.thread.activity.connectButton.setTextColor(this.thread.activity.getResources().getColor(R.color.colorDarkText));
                        this.thread.activity.connectButton.setBackgroundResource(R.drawable.bg_rounded_gray_border);
                        this.thread.activity.vpnStateIcon.setImageResource(R.drawable.sh_connecting);
                        this.thread.activity.circleOneIcon.setImageResource(R.drawable.circle_gray_1);
                        this.thread.activity.circleTwoIcon.setImageResource(R.drawable.circle_gray_2);
                        this.thread.activity.circleThreeIcon.setImageResource(R.drawable.circle_gray_3);
                    }
                    break;
                case 2:
                    this.thread.activity.connectButton.setText("Disconnect");
                    this.thread.activity.connectButton.setTextColor(this.thread.activity.getResources().getColor(R.color.colorGreen));
                    this.thread.activity.connectButton.setBackgroundResource(R.drawable.bg_rounded_green_border);
                    this.thread.activity.vpnStateIcon.setImageResource(R.drawable.sh_connected);
                    this.thread.activity.circleOneIcon.setImageResource(R.drawable.circle_green_1);
                    this.thread.activity.circleTwoIcon.setImageResource(R.drawable.circle_green_2);
                    this.thread.activity.circleThreeIcon.setImageResource(R.drawable.circle_green_3);
                    break;
                // State 3 sets only the label and icons, so the text colour and background stay as
                // they were last drawn.
                case 3:
                    this.thread.activity.connectButton.setText("Remove VPN Apps");
                    this.thread.activity.vpnStateIcon.setImageResource(R.drawable.sh_found);
                    this.thread.activity.circleOneIcon.setImageResource(R.drawable.circle_gray_1);
                    this.thread.activity.circleTwoIcon.setImageResource(R.drawable.circle_gray_2);
                    this.thread.activity.circleThreeIcon.setImageResource(R.drawable.circle_gray_3);
                    break;
            }
        }

        // While a profile exists, hasNetwork is queried on every run.
        if (this.thread.activity.hasProfile && HomeActivity.hasNetwork(this.thread.activity)) {
            switch (App.state) {
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
                case 3:

                    break;
            }
        }

        // pendingStateUpdate starts true, so only the first run posts a delayed runnable, one
        // chosen by App.state; a state outside 0 to 3 posts nothing and still clears the flag.
        if (this.thread.pendingStateUpdate) {
            this.thread.pendingStateUpdate = false;
            switch (App.state) {
                case 0:
                    new Handler().postDelayed(new StateZeroDelay(this), 1000);
                    break;
                case 1:
                    new Handler().postDelayed(new StateOneDelay(this), 1000);
                    break;
                case 2:
                    new Handler().postDelayed(new StateTwoDelay(this), 1000);
                    break;
                case 3:
                    new Handler().postDelayed(new StateThreeDelay(this), 1000);
                    break;
            }
        }
        // pendingReset is cleared only on the first run where hasProfile is true, so it stays set
        // until a server has been chosen.
        if (this.thread.activity.hasProfile && this.thread.pendingReset) {
            this.thread.pendingReset = false;
            switch (App.state) {
                case 1:

                    break;
                case 2:

                    break;

            }
        }
    }
}
