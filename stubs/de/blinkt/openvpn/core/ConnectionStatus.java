/* Stand-in for the OpenVPN client library's connection level enum, ConnectionStatus. Own code written from its callers. */
package de.blinkt.openvpn.core;

/** How far a connection has got. */
public enum ConnectionStatus {
    /**
     * OpenVPN for Android defines more levels, such as LEVEL_AUTH_FAILED and LEVEL_VPNPAUSED; this
     * stub has only these three.
     */
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
