/*
 * Handles incoming push messages by reading a JSON string under the "customData" data key and
 * opening what it names. Each message goes through two independent passes: one turns a "username"
 * into an Instagram profile URI, the other opens a "link" value as a URI. Each pass catches its
 * own exceptions, so a missing key only logs and skips that pass.
 */
package com.free.blitzvpn;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

/**
 * This class has no token refresh handler, and the annotation silences the lint warning about that.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebase extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            JSONObject mainWb = new JSONObject(remoteMessage.getData());

            Log.i("webTag1", "object: " + mainWb);

            // customData is a JSON string inside the string-only data map, so it is parsed a
            // second time; if the key is absent, getString throws JSONException and this pass ends
            // in the catch.
            JSONObject data = new JSONObject(mainWb.getString("customData"));
            Log.i("webTag1", "data: " + data);
            String url = data.getString("username");

            Log.i("webTag1", "url: " + url);
            String _instaUrl = "http://instagram.com/_u/" + url;

            Uri uri = Uri.parse(_instaUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Restricts the intent to the Instagram app; if that app is missing, startActivity
            // throws ActivityNotFoundException and the plain web profile URL is opened instead.
            intent.setPackage("com.instagram.android");

            // A service has no activity task of its own, so the new activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.i("webTag1", "onMessageReceived  3 ");
            Log.i("webTag1", "onMessageReceived: " + e);

        }

        // Runs whether or not the first pass succeeded, so a payload carrying both keys starts
        // both intents.
        try {
            JSONObject mainWb = new JSONObject(remoteMessage.getData());

            Log.i("webTag1", "object: " + mainWb);

            JSONObject data = new JSONObject(mainWb.getString("customData"));
            Log.i("webTag1", "data: " + data);
            String url = data.getString("link");

            Log.i("webTag1", "url: " + url);

            Intent launchWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            launchWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(launchWeb);
            } catch (ActivityNotFoundException e) {
                Log.i("webTag1", "url: " + e);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.i("webTag1", "onMessageReceived  3 ");
            Log.i("webTag1", "onMessageReceived: " + e);

        }
    }
}
