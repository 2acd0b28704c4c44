/* Stand-in for the OpenVPN client library's profile manager, ProfileManager. Own code written from its callers. */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import e.a.a.h_2;

/**
 * The saved profiles: kept in the shared preferences file "vpn_profiles", key "profiles", as the
 * Base64 of the Java-serialized profile list.
 */
public class ProfileManager {
    static ProfileManager instance;

    /** The profiles by UUID string, in the order they were added. */
    public Map<String, h_2> profiles = new LinkedHashMap<>();

    /** The one instance, loaded from storage on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            // OpenVPN for Android keeps each profile in its own app file and only the list of
            // UUIDs in shared preferences; this stub keeps the whole serialized list in one
            // preference string.
            String saved = context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE).getString("profiles", null);
            if (saved != null) {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.DEFAULT)))) {
                    for (h_2 profile : (List<h_2>) in.readObject()) {
                        instance.profiles.put(profile.g0.toString(), profile);
                    }
                } catch (Exception ex) {
                    Log.i("webTag", "profiles not loaded: " + ex);
                }
            }
        }
        return instance;
    }

    /** Saves every profile. */
    public void saveProfileList(Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(profiles.values()));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE).edit()
                .putString("profiles", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /** Adds or replaces one profile and saves; the two flags are accepted and not used. */
    public static void saveProfile(Context context, h_2 profile, boolean updateVersion, boolean temporary) {
        ProfileManager manager = getInstance(context);
        manager.profiles.put(profile.g0.toString(), profile);
        manager.saveProfileList(context);
    }

    /** The last added profile with this name, or null. */
    public h_2 getProfileByName(String name) {
        h_2 found = null;
        for (h_2 profile : profiles.values()) {
            if (name.equals(profile.b)) {
                found = profile;
            }
        }
        return found;
    }

    /** Removes the profile and saves. */
    public void removeProfile(Context context, h_2 profile) {
        profiles.remove(profile.g0.toString());
        saveProfileList(context);
    }
}
