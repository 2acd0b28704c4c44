/*
 * Records the server picked in the list in two places: the connection_data store, so the choice
 * survives a new launch, and the home activity's fields, so it shows at once.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import app.ui.model.ServerItem;

import com.free.blitzvpn.HomeActivity;

public class ServerSelectedListener {
    public final HomeActivity activity;

    public ServerSelectedListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the choice to connection_data, where onResume reads it back, and sets it on the
     * activity so the next refresh shows its flag and offers Connect.
     */
    public void onServerSelected(ServerItem server, String config) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit();
        editor.putString("file_id", server.id);
        // The config text is stored Base64-encoded from its bytes in the platform default charset.
        // For example "abc" becomes "YWJj" plus a newline, because DEFAULT adds one, so readers
        // must decode with the same flags.
        editor.putString("file", Base64.encodeToString(config.getBytes(), Base64.DEFAULT));
        editor.putString("city", server.city);
        editor.putString("image", server.image);
        editor.apply();
        activity.fileId = server.id;
        activity.configFile = config;
        activity.city = server.city;
        activity.imageName = server.image;
        // hasProfile is set last, after every field it stands for has been filled.
        activity.hasProfile = true;
        Log.i("webTag", "onServerSelected: " + server.city);
    }
}
