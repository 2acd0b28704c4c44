/*
 * Runs the startup screen. It forces English resources, shows a dialog when no network is
 * connected, and displays the app version and a spinner. Then it either moves on to HomeActivity
 * or fetches app details, depending on the static AppStartupFlags. If details are already loaded,
 * it opens HomeActivity after 1000 ms. If no load is in progress, it starts a Volley GET after
 * 2000 ms and passes the result to the Config listeners, each of which is given this activity.
 * showUpdateDialog is static and takes the activity as a parameter.
 */
package com.free.blitzvpn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.ui.AdConfig;
import app.ui.AppDetailsUrlHolder;
import app.ui.AppStartupFlags;
import app.ui.ConfigErrorListener;
import app.ui.ConfigFinishedListener;
import app.ui.ConfigSuccessListener;
import app.ui.ExitToastListener;
import app.ui.OpenNetworkSettingsListener;
import app.ui.UpdateOkClickListener;
import app.ui.WelcomeRestartListener;
import app.ui.OpenWifiSettingsListener;

import c.f.a.a.a.e.o;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Locale;

public class WelcomeActivity extends AppCompatActivity {
    public String apiKey = "YOUR_API_KEY";
    public String configResponse;
    public String detailsResponse;
    public int retryCount;
    public AdConfig adConfig;
    /**
     * Stays null if the package lookup in onCreate fails.
     */
    public PackageInfo packageInfo = null;

    public TextView statusText, versionText;
    public SharedPreferences prefs;


    /**
     * Left empty, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Not cancelable, so only its buttons close it. R.id.bt_cancel gets the exit listener and
     * R.id.bt_ok the update listener.
     */
    public static void showUpdateDialog(final WelcomeActivity activity) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_update);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp starts as a copy of the window's current attributes, so writing it back after show()
        // changes only the width and height.
        lp.copyFrom(dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppCompatButton cancelButton = dialog.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(new ExitToastListener(activity));
        AppCompatButton okButton = dialog.findViewById(R.id.bt_ok);
        okButton.setOnClickListener(new UpdateOkClickListener(activity,dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Forces the English locale on this activity's resources whatever the device language is.
        // The next block then sets a left-to-right layout direction taken from Locale.ENGLISH.
        Locale locale = new Locale("en");
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        Configuration conf = getResources().getConfiguration();
        conf.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        boolean isInternetAvailable;
        try {
            // getActiveNetworkInfo returns null when no network is active; a null result, a
            // disconnected network, or any exception from the lookup all count as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
            isInternetAvailable = false;
        }

        // The dialog does not halt startup: the code below still runs and may request app details
        // while the dialog is showing.
        if (isInternetAvailable == false)
        {
            final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            // Unlike the update dialog, this one can be dismissed with the back button.
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            AppCompatButton mobileButton = dialog.findViewById(R.id.bt_mobile);
            mobileButton.setOnClickListener(new OpenNetworkSettingsListener(this));
            AppCompatButton wifiButton = dialog.findViewById(R.id.bt_wifi);
            wifiButton.setOnClickListener(new OpenWifiSettingsListener(this));
            AppCompatButton bt_retry_dialog = (AppCompatButton) dialog.findViewById(R.id.bt_retry);
            bt_retry_dialog.setOnClickListener(new WelcomeRestartListener(this,dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        adConfig = new AdConfig(this);
        statusText = findViewById(R.id.tv_welcome_status);
        versionText = findViewById(R.id.tv_welcome_app);
        // Displayed only if getPackageInfo throws NameNotFoundException; otherwise it is replaced
        // by the installed version name.
        String versionName = "1.0.2";
        Handler handler = new Handler();
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("Version " + versionName);
        ProgressBar spinKit;
        spinKit = findViewById(R.id.spin_kit);
        spinKit.setIndeterminateDrawable(new o());
        // These flags are static, so they are shared across instances of this activity; when
        // detailsLoaded is set, the network fetch is skipped entirely.
        if (AppStartupFlags.detailsLoaded) {

            handler.postDelayed(new Runnable() {


                @Override
                public void run() {


                    // finish() removes this screen from the back stack, so pressing back in
                    // HomeActivity does not return here.
                    Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                }
            }, 1000);
        } else {
            // When a fetch is already flagged as in progress, neither branch runs and this
            // instance schedules nothing.
            if (!AppStartupFlags.detailsLoading) {

                handler.postDelayed(new Runnable() {


                    @Override
                    public void run() {

                        statusText.setText("GETTING APP DETAILS");
                        RequestQueue requestQueue = Volley.newRequestQueue(WelcomeActivity.this);
                        // Empties Volley's cache so that a previously stored details response is
                        // not reused.
                        requestQueue.getCache().clear();
                        // Success and error each go to a listener holding this activity; the
                        // finished listener, registered on the queue below, is notified for each
                        // request this queue completes.
                        StringRequest configRequest = new StringRequest(
                                Request.Method.GET,
                                AppDetailsUrlHolder.url,
                                new ConfigSuccessListener(WelcomeActivity.this), new ConfigErrorListener(WelcomeActivity.this));
                        requestQueue.add(configRequest);
                        requestQueue.addRequestFinishedListener(new ConfigFinishedListener(WelcomeActivity.this));
                    }
                }, 2000);
            }
        }

    }


}
