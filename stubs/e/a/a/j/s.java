/* Stand-in for the OpenVPN client library's profile manager (shrunk name e.a.a.j.s). Own code written from its callers. */
package e.a.a.j;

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
public class s {
    static s instance;

    /** The profiles by UUID string, in the order they were added. */
    public Map<String, h_2> a = new LinkedHashMap<>();

    /** The one instance, loaded from storage on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized s e(Context context) {
        if (instance == null) {
            instance = new s();
            String saved = context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE).getString("profiles", null);
            if (saved != null) {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.DEFAULT)))) {
                    for (h_2 profile : (List<h_2>) in.readObject()) {
                        instance.a.put(profile.g0.toString(), profile);
                    }
                } catch (Exception ex) {
                    Log.i("webTag", "profiles not loaded: " + ex);
                }
            }
        }
        return instance;
    }

    /** Saves every profile. */
    public void j(Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(a.values()));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE).edit()
                .putString("profiles", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /** Adds or replaces one profile and saves; the two flags are accepted and not used. */
    public static void i(Context context, h_2 profile, boolean updateVersion, boolean temporary) {
        s manager = e(context);
        manager.a.put(profile.g0.toString(), profile);
        manager.j(context);
    }

    /** The last added profile with this name, or null. */
    public h_2 f(String name) {
        h_2 found = null;
        for (h_2 profile : a.values()) {
            if (name.equals(profile.b)) {
                found = profile;
            }
        }
        return found;
    }

    /** Removes the profile and saves. */
    public void h(Context context, h_2 profile) {
        a.remove(profile.g0.toString());
        j(context);
    }
}
