/*
 * All fields are strings; ServerAdapter parses file as an int index.
 */
package app.ui.model;

/**
 * One entry of the server list's "free" array; file is the index of its config in "ovpn_file".
 */
public class ServerItem {
    public String id, file, city, country, image, ip, active, signal;
}
