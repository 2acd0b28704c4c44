/* Stand-in for the OpenVPN client library's connection level enum (shrunk name e.a.a.j.d_2). Own code written from its callers. */
package e.a.a.j;

/** How far a connection has got. */
public enum d_2 {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED
}
