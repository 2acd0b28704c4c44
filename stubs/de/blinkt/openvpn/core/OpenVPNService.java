/*
 * Stand-in for the OpenVPN client library's VPN service. A real tunnel needs the device's VPN
 * interface and a remote VPN server, neither of which is here: this one only opens a TCP
 * connection to the profile's first remote and reports the outcome through VpnStatus.
 */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import e.a.a.h_2;

/**
 * Extends plain Service in this stub, while OpenVPN for Android's service extends VpnService.
 */
public class OpenVPNService extends Service {
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";
    public static final String EXTRA_USERNAME = "de.blinkt.openvpn.username";
    public static final String EXTRA_PASSWORD = "de.blinkt.openvpn.password";
    public static final String EXTRA_KEY_PASSWORD = "de.blinkt.openvpn.privateKeyPassword";

    /** A disconnect was asked: a connect that finishes after it is dropped. A new start clears it. */
    public static boolean stopRequested;

    /** The current connection, or null. */
    Socket tunnel;

    final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            close();
            VpnStatus.updateStateString("NOPROCESS", "stopped", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return "de.blinkt.openvpn.START_SERVICE".equals(intent.getAction()) ? binder : null;
    }

    /** Connects to the first remote of the profile named by the UUID extra, on its own thread. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopRequested = false;
        h_2 profile = ProfileManager.getInstance(this).profiles.get(intent.getStringExtra(EXTRA_PROFILE_UUID));
        final h_2.Remote remote = profile.remotes.get(0);
        Log.i("webTag", "onStartCommand: " + profile.b + " user " + intent.getStringExtra(EXTRA_USERNAME));
        close();
        final Socket socket = new Socket();
        synchronized (this) {
            tunnel = socket;
        }
        VpnStatus.updateStateString("CONNECTING", remote.host + ":" + remote.port, 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This stub always makes a plain TCP connect, even when the profile's or
                    // remote's proto is udp, and sends no OpenVPN handshake, so CONNECTED means
                    // only that the port took the connection; OpenVPN for Android runs the OpenVPN
                    // protocol over udp or tcp as configured.
                    socket.connect(new InetSocketAddress(remote.host, remote.port), 15000);
                    if (stopRequested) {
                        throw new IOException("disconnect asked");
                    }
                    VpnStatus.updateStateString("CONNECTED", remote.host + ":" + remote.port, 0, ConnectionStatus.LEVEL_CONNECTED);
                } catch (IOException ex) {
                    synchronized (OpenVPNService.this) {
                        if (tunnel != socket) {
                            return;
                        }
                    }
                    close();
                    VpnStatus.updateStateString("NOPROCESS", ex.toString(), 0, ConnectionStatus.LEVEL_NOTCONNECTED);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    synchronized void close() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
            tunnel = null;
        }
    }
}
