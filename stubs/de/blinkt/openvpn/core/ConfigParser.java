/* Stand-in for the OpenVPN client library's config parser, ConfigParser. Own code written from its callers. */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import e.a.a.h_2;

/** Reads an OpenVPN config with parseConfig, then builds its profile with convertProfile. */
public class ConfigParser {
    /** Each directive line split into words, in order. */
    public final List<List<String>> directives = new ArrayList<>();

    /**
     * One directive a line; `#` and `;` comment lines and blank lines are skipped, and so are
     * inline blocks such as `<ca>...</ca>`, which the stand-in tunnel does not use.
     */
    public void parseConfig(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">")) {
                String tag = line.substring(1, line.length() - 1);
                String inner;
                while ((inner = reader.readLine()) != null && !inner.trim().equals("</" + tag + ">")) {
                    // the block's lines are skipped
                }
                if (inner == null) {
                    throw new IOException("no </" + tag + "> in config");
                }
            } else {
                directives.add(Arrays.asList(line.split("\\s+")));
            }
        }
    }

    /** Builds the profile; a config without `remote` is refused. */
    public h_2 convertProfile() throws IOException {
        h_2 profile = new h_2();
        for (List<String> d : directives) {
            // Only these four directives reach the profile in this stub, and every other directive
            // is dropped without notice; OpenVPN for Android's parser maps many more, such as
            // cipher, dev and ca, onto the profile.
            switch (d.get(0)) {
                case "remote":
                    profile.remotes.add(new h_2.Remote(d.get(1), d.size() > 2 ? Integer.parseInt(d.get(2)) : 1194,
                            d.size() > 3 ? d.get(3) : null));
                    break;
                case "proto":
                    profile.proto = d.get(1);
                    break;
                case "auth-user-pass":
                    profile.authUserPass = true;
                    break;
                case "askpass":
                    profile.askPass = true;
                    break;
            }
        }
        if (profile.remotes.isEmpty()) {
            throw new IOException("no remote in config");
        }
        return profile;
    }
}
