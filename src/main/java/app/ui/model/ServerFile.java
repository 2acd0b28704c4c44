/*
 * Holder whose text ServerAdapter reads when a row is tapped.
 */
package app.ui.model;

/**
 * One entry of "ovpn_file": the OpenVPN config text.
 */
public class ServerFile {
    public String string_serverFile;
}
