/*
 * Runs the home screen of a VPN client: it loads the server list over HTTP, turns the stored
 * config text into a profile and launches the VPN with it, watches the attempt with a countdown,
 * and stops the VPN and removes the profile on disconnect. Connection state is shared through the
 * App statics state, connected and countdown and through fields such as canCancel, hasProfile and
 * configFile. updateState and the countdown timer write these on the main thread, and
 * UiRefreshThread posts a redraw that reads them every 500 ms. onResume reloads the selected
 * server, binds the VPN service and registers the status listeners; onPause unbinds and onStop
 * unregisters.
 */
package com.free.blitzvpn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.g_2$a;
import c.d.a.l.w.c.q;
import app.ui.AdConfig;
import app.ui.AdInitTask;
import app.ui.AppDetailsErrorListener;
import app.ui.AppDetailsFinishedListener;
import app.ui.AppDetailsResponseListener;
import app.ui.AppDetailsUrlHolder;
import app.ui.AppStartupFlags;
import app.ui.DismissDialogListener;
import app.ui.OpenNetworkSettingsListener;
import app.ui.OpenWifiSettingsListener;
import app.ui.RateAppListener;
import app.ui.RateDismissListener;
import app.ui.RestartHomeListener;
import app.ui.ServerSelectedListener;
import app.ui.adapter.ServerAdapter;
import app.ui.model.ServerFile;
import app.ui.model.ServerItem;
import c.i.d.b2.g_2;
import c.i.d.b2.m;
import c.i.d.k0;
import c.i.d.v0;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives connection state and byte counts as a VpnStatus listener; every override of the m and
 * g_2 interfaces below has an empty body, and k always returns false.
 */
public class HomeActivity extends AppCompatActivity implements VpnStatus.ByteCountListener, VpnStatus.StateListener, m,
        g_2 {
    public static final int DEFAULT_INT = 0;

    /**
     * Replaced with a new parser on each connectToServer call, so it holds only the last config
     * parsed.
     */
    public ConfigParser configParser;
    /**
     * UiRefreshThread's loop runs until the thread stored in this field is interrupted; it is
     * assigned and started at the end of onCreate.
     */
    public Thread uiRefreshThread;
    /**
     * Reassigned from ProfileManager.getInstance in both connectToServer and disconnectVpn before
     * each use.
     */
    public ProfileManager profileManager;
    /**
     * Built by connectToServer from configParser, then swapped for the copy the manager returns
     * under the name Build.MODEL; disconnectVpn looks it up under that name again to remove it.
     */
    public e.a.a.h_2 vpnProfile;
    public LinearLayout aboutNav;
    /**
     * Gates the disconnect branch of toggleConnection while a connect is running. updateState sets
     * it true on CONNECTED or NOPROCESS, and so does the countdown once it reaches 20. Starting a
     * connect sets it false.
     */
    public boolean canCancel = false;
    /**
     * Written only by vpnServiceConnection; disconnectVpn makes its service call and removes the
     * profile only while this is non-null.
     */
    public IOpenVPNServiceInternal vpnService;
    /**
     * Set to 10 when a connect starts and raised on every countdown tick by the lo_10dpGrid
     * dimension in pixels.
     */
    public int progressValue = 0;
    /**
     * Recomputed in onResume from the stored file_id. toggleConnection uses it to choose between
     * opening the server list and connecting, and UiRefreshTask draws the button only while it is
     * true.
     */
    public boolean hasProfile = false;
    /**
     * Holds "NULL" until onResume reads file_id from connection_data, where a missing key gives
     * "NA".
     */
    public String fileId = "NULL";
    public Locale locale;
    /**
     * Config text that connectToServer parses; onResume fills it by Base64-decoding the "file"
     * entry of connection_data.
     */
    public String configFile = "NULL";
    /**
     * Server city from connection_data, put into the bundle that connectToServer builds for each
     * attempt.
     */
    public String city = "NULL";
    /**
     * Key that UiRefreshTask switches on to pick the flag icon and server name; onResume reads it
     * from the "image" entry.
     */
    public String imageName = "NULL";

    /**
     * JSON text with a "free" server array, parsed in loadServers; connectToServer reads the
     * Base64 copy under app_values for its "blocked" array.
     */
    public String appDetails = "NULL";
    /**
     * Body of the file details request, parsed for its "ovpn_file" array; a failed request leaves
     * the earlier value in place.
     */
    public String fileDetails = "NULL";

    public AdConfig adConfig;
    /**
     * Stream and reader over the UTF-8 bytes of the config text; connectToServer resets both to
     * null at the start of each attempt.
     */
    public InputStream cs = null;
    public BufferedReader cr = null;
    /**
     * Both lists are cleared and refilled by each loadServers result and handed to ServerAdapter
     * together.
     */
    public List<ServerItem> lstServers = new ArrayList<>();
    public List<ServerFile> lstFiles = new ArrayList<>();
    public RecyclerView serverRecycler;
    public ServerAdapter serverAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * A new Dialog for each showServerDialog call; loadServers passes the current one to the
     * adapter.
     */
    public Dialog serverDialog;
    /**
     * Loaded from FIRST_CONNECT in onCreate. The first connect ever only clears it, both here and
     * in prefs, so no ad is shown on that attempt; every later connect shows one.
     */
    public Boolean firstConnect = true;
    /**
     * Created anew for each connect attempt and cancelled when App.state reaches 2, when the
     * countdown reaches 1, on a manual disconnect, or by UiRefreshTask.
     */
    public CountDownTimer connectionTimer;
    public ProgressDialog progressDialog;
    /**
     * The "app_details" preferences file, which holds FIRST_CONNECT and the ad_* entries read in
     * onCreate.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView homeIcon, serverFlagIcon, circleOneIcon, circleTwoIcon, circleThreeIcon, vpnStateIcon;
    public TextView titleText, descriptionText, serverNameText;
    public Button connectButton, downloadButton;
    public ConstraintLayout connectionLayout;
    public Animation anim_circle_one, anim_circle_two;
    public LinearLayout supportNav, shareNav, rateNav, privacyNav, settingNav, mainServersLayout, helpLayout, adContainer;
    /**
     * Formatted as dd-MMM-yyyy once per onCreate and used as the prefix of the per-day connection
     * counter key, so the key stays the same for as long as the activity lives.
     */
    public String todayDate;
    /**
     * Built with App.context during field initialisation, before onCreate runs; onCreate then sets
     * its unit id and loads it.
     */
    public final InterstitialAd interstitialAd = new InterstitialAd(App.context);
    public final HomeActivity.UnityAdsCallback unityListener = new HomeActivity.UnityAdsCallback();
    /**
     * Kept in step by UnityAdsCallback; the server-list tap shows an ad only while this is true.
     */
    public Boolean unityAdReady = false;


    /**
     * Acts only when adType is "ironSource"; any other value only writes the two log lines.
     * Nothing is shown unless the offerwall reports itself available.
     */
    public void showAd(String adType) {
        Log.i("webTag", "loadInterstitialAd:adtyp is  " + adType);
        Log.i("webTag", "loadInterstitialAd:ad id is " + adConfig.getAdType());
        if (adType.equals("ironSource")) {
            // Shows the IronSource offerwall when one is available
            k0 ironSource = k0.j();
            boolean offerwallAvailable = false;
            try {
                v0 offerwallManager = ironSource.d;
                if (offerwallManager != null) {
                    synchronized (offerwallManager) {
                        AtomicBoolean available = offerwallManager.f;
                        // A null flag counts as unavailable, and any exception thrown while
                        // reading it leaves offerwallAvailable false.
                        offerwallAvailable = available != null ? available.get() : false;
                    }
                }
            } catch (Exception e) {
            }
            if (offerwallAvailable) {
                k0 offerwallSource = k0.j();
                c.i.d.z1.d_2.a_2 logTag = c.i.d.z1.d_2.a_2.API;
                try {
                    offerwallSource.f.a(logTag, "showOfferwall()", 1);
                    if (!offerwallSource.t()) {
                        offerwallSource.g.o(c.g.b.c.a_2.e("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                                "Offerwall"));
                    } else {
                        c.i.d.a2.k placement = offerwallSource.k_2.c_4.c.b();
                        // A null placement shows nothing and raises no error.
                        if (placement != null) {
                            offerwallSource.A(placement.b);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the show call is logged and reported through the same
                    // error message as the not-initialized case.
                    offerwallSource.f.b(logTag, "showOfferwall()", e);
                    offerwallSource.g.o(c.g.b.c.a_2.e("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
                            "Offerwall"));
                }
            }
        }
    }

    /**
     * These interface callbacks have empty bodies, so their events have no effect on this screen.
     */
    @Override
    public void d() {

    }

    @Override
    public void g() {

    }

    @Override
    public void p() {

    }

    @Override
    public void e() {

    }

    @Override
    public void a(c.i.d.z1.c_2 ironSourceError) {

    }

    @Override
    public void f() {

    }

    @Override
    public void h() {

    }

    @Override
    public void c() {

    }

    @Override
    public boolean k(int i, int i1, boolean b) {
        return false;
    }

    @Override
    public void o(c.i.d.z1.c_2 ironSourceError) {

    }

    @Override
    public void m(boolean b) {

    }

    @Override
    public void b(c.i.d.z1.c_2 ironSourceError) {

    }

    @Override
    public void l(c.i.d.z1.c_2 ironSourceError) {

    }

    /**
     * unityAdReady becomes true when an ad is ready and false when one starts or finishes, so a
     * server-list tap shows an ad only if the last event received was "ready".
     */
    public class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {
            Log.i("webTag", "onUnityAdsReady " + s);
            unityAdReady = true;
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.i("webTag", "onUnityAdsStart " + s);
            unityAdReady = false;
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            unityAdReady = false;
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.i("webTag", "onUnityAdsFinish: is compeleted");
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // Errors leave unityAdReady unchanged, so an ad that was reported ready before the
            // error can still be shown.
            Log.i("webTag", "unityAdsError " + s);
        }
    }

    @Override
    public void updateByteCount(long inBytes, long outBytes, long diffIn, long diffOut) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    /**
     * queryLocalInterface returns the in-process implementation when one exists; otherwise the
     * binder is wrapped in the IOpenVPNServiceInternal proxy. A null binder or a disconnect leaves
     * vpnService null, and disconnectVpn checks for that before calling it.
     */
    public ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IOpenVPNServiceInternal serviceInterface;
            if (service == null) {
                serviceInterface = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                serviceInterface = localInterface != null && localInterface instanceof IOpenVPNServiceInternal
                        ? (IOpenVPNServiceInternal) localInterface : new IOpenVPNServiceInternal.Stub.Proxy(service);
            }
            HomeActivity.this.vpnService = serviceInterface;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            HomeActivity.this.vpnService = null;
        }
    };

    /**
     * Fetches the file details, then the listener registered with addRequestFinishedListener saves
     * appDetails and fileDetails Base64-encoded to app_values and parses both back into lstServers and
     * lstFiles. showServerDialog must run first, since this binds to serverRecycler, hands the
     * adapter serverDialog and dismisses progressDialog.
     */
    public void loadServers() {

        // A fresh queue is created on every call. Clearing its cache keeps a stored response from
        // being served in place of a new fetch.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.getCache().clear();
        requestQueue.add(new StringRequest(Request.Method.GET, AppDetailsUrlHolder.fileDetailsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                fileDetails = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error fileDetails keeps its earlier value, and the finished listener below
                // still parses that value.
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "SA2" + error.toString());
            }
        }));
        // Volley calls this listener once the request ends, whether it succeeded or failed, so the
        // parsing below runs in both cases.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> stringRequest) {
                try {
                    SharedPreferences sharedP = getSharedPreferences("app_values", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedP.edit();
                    // getBytes uses the platform charset, and the decode below turns the bytes
                    // back into the same text. A null field throws here, and the write is skipped.
                    editor.putString("app_details", Base64.encodeToString(appDetails.getBytes(), Base64.DEFAULT));
                    editor.putString("file_details", Base64.encodeToString(fileDetails.getBytes(), Base64.DEFAULT));
                    editor.apply();
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA3" + e.toString());
                }


                // Reads back what was just written or, if that write failed, whatever was stored
                // before; a missing key falls back to the default.
                SharedPreferences pref = getSharedPreferences("app_values", MODE_PRIVATE);
                String sApp = pref.getString("app_details", "");
                appDetails = new String(Base64.decode(sApp, Base64.DEFAULT));
                String sFiles = pref.getString("file_details", "");
                fileDetails = new String(Base64.decode(sFiles, Base64.DEFAULT));

                try {
                    // Clearing before parsing means a failure partway through keeps only the
                    // entries read before it: if the 3rd of 5 entries has no "ip", lstServers ends
                    // with 2 servers.
                    lstServers.clear();
                    JSONObject jsonObj = new JSONObject(appDetails);
                    // Each entry needs all eight keys, because getString throws JSONException for
                    // any missing key and ends the loop.
                    JSONArray jsonArray = jsonObj.getJSONArray("free");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject e = jsonArray.getJSONObject(i);
                        ServerItem server = new ServerItem();
                        server.id = e.getString("id");
                        server.file = e.getString("file");
                        server.city = e.getString("city");
                        server.country = e.getString("country");
                        server.image = e.getString("image");
                        server.ip = e.getString("ip");
                        server.active = e.getString("active");
                        server.signal = e.getString("signal");
                        lstServers.add(server);
                    }
                } catch (JSONException e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA4" + e.toString());
                }


                try {
                    lstFiles.clear();
                    JSONObject jsonObj = new JSONObject(fileDetails);
                    JSONArray jsonArray = jsonObj.getJSONArray("ovpn_file");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject e = jsonArray.getJSONObject(i);
                        ServerFile serverFile = new ServerFile();
                        // The id is read and discarded, but an entry without one still throws and
                        // stops the file list at that point.
                        e.getString("id");
                        serverFile.string_serverFile = e.getString("file");
                        lstFiles.add(serverFile);
                    }
                } catch (JSONException e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA5" + e.toString());
                }

                // false means not reversed.
                layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
                // The adapter receives the server and file lists side by side together with the
                // current serverDialog, so showServerDialog must have set that dialog before this
                // runs.
                serverAdapter = new ServerAdapter(HomeActivity.this, lstServers, lstFiles, HomeActivity.this, serverDialog,
                        new ServerSelectedListener(HomeActivity.this));
                serverRecycler.setLayoutManager(layoutManager);
                serverRecycler.setAdapter(serverAdapter);
                serverRecycler.setItemAnimator(new DefaultItemAnimator());
                // Closes the progress dialog that showServerDialog opened, and does so even when
                // both JSON blocks failed.
                progressDialog.dismiss();


            }
        });


    }

    @Override
    public void finish() {
        Log.i("webTag", "finish: is run");
        super.finish();
    }

    /**
     * Flag changes go through runOnUiThread, so they run on the main thread alongside
     * UiRefreshTask and the countdown. Only CONNECTED and NOPROCESS change anything; App.state 2
     * makes the countdown stop at its next tick.
     */
    @Override
    public void updateState(final String state, String logmessage, int localizedResId, ConnectionStatus level) {

        Log.i("webTag", "updateState: is run");
        Log.i("webTag", "updateState: " + state);
        // The isInitialized check makes initialization happen at most once, on the first CONNECTED
        // update, using unityGame_id from the ad prefs.
        if (state.equals("CONNECTED") && UnityAds.isInitialized() == false) {
            UnityAds.initialize(HomeActivity.this, adConfig.prefs.getString("unityGame_id", ""), unityListener);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state.equals("CONNECTED")) {
                    App.connected = true;
                    App.state = 2;
                    canCancel = true;
                } else if (state.equals("NOPROCESS")) {
                    App.state = 0;
                    canCancel = true;
                    App.connected = false;
                }
            }
        });
    }

    @Override
    public void setConnectedVPN(String s) {
        Log.i("webTag", "setConnectedVPN: is run");
    }

    @Override
    public void onBackPressed() {
        Log.i("webTag", "onBackPressed: is run");
        // Moves the task to the background instead of finishing, so the activity and its refresh
        // thread stay alive.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Log.i("webTag", "onCreate: is run");

        // Forces an English locale and a left-to-right layout on the resources before any view
        // text is set.
        locale = new Locale("en");
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // adConfig must exist before the interstitial and banner unit ids are read from it below.
        adConfig = new AdConfig(HomeActivity.this);
        new AdInitTask(HomeActivity.this).execute();
        prefs = getSharedPreferences("app_details", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        prefs.getInt("CONNECTION_CUNT", 1);
        firstConnect = prefs.getBoolean("FIRST_CONNECT", true);
        progressDialog = new ProgressDialog(this);

        interstitialAd.setAdUnitId(adConfig.prefs.getString("interstitial_main", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener shows the interstitial as soon as it loads, so an ad appears on every
        // onCreate where loading succeeds.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        Log.i("webTag", "onCreate: inter is " + adConfig.prefs.getString("interstitial_main", ""));

        // adMobView must be a RelativeLayout, otherwise the cast below throws. The banner is added
        // to it and requested right away.
        View adMobView = findViewById(R.id.adMobView);
        AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(adConfig.getBannerId());
        ((RelativeLayout) adMobView).addView(adView);
        AdRequest adRequest0 = new AdRequest.Builder().build();
        adView.loadAd(adRequest0);
        Log.i("webTag", "onCreate: banner is " + adConfig.getBannerId());
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        Date dateObj = calendar.getTime();
        todayDate = df.format(dateObj);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface regular_tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface bold_tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        homeIcon = findViewById(R.id.iv_home);
        serverFlagIcon = findViewById(R.id.iv_servers);
        connectButton = findViewById(R.id.btn_connection);
        connectionLayout = findViewById(R.id.connection_layout);
        circleOneIcon = findViewById(R.id.circle_gray_one);
        circleTwoIcon = findViewById(R.id.circle_gray_two);
        circleThreeIcon = findViewById(R.id.circle_gray_three);
        vpnStateIcon = findViewById(R.id.vpn_state);
        serverNameText = findViewById(R.id.server_name_txt);
        supportNav = findViewById(R.id.support_nav);
        shareNav = findViewById(R.id.share_nav);
        rateNav = findViewById(R.id.rate_nav);
        privacyNav = findViewById(R.id.privacy_nav);
        settingNav = findViewById(R.id.setting_nav);
        aboutNav = findViewById(R.id.about_nav);
        helpLayout = findViewById(R.id.help_layout);
        adContainer = findViewById(R.id.myAd);
        downloadButton = findViewById(R.id.dl_button);
        descriptionText = findViewById(R.id.dec_txt);
        adLogoImage = findViewById(R.id.ad_logo_img);
        titleText = findViewById(R.id.title_txt);


        Animation fadeIn1000 = AnimationUtils.loadAnimation(this, R.anim.fade_in_1000);
        Animation fadeOut1000 = AnimationUtils.loadAnimation(this, R.anim.fade_out_1000);
        anim_circle_one = AnimationUtils.loadAnimation(this, R.anim.anim_circle_one);
        anim_circle_two = AnimationUtils.loadAnimation(this, R.anim.anim_circle_two);
        circleTwoIcon.setAnimation(anim_circle_one);
        circleThreeIcon.setAnimation(anim_circle_two);
        connectButton.setTypeface(myTypeface);
        serverNameText.setTypeface(myTypeface);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // The in-app ad block is shown only when ad_active is exactly "1"; any other value, or a
        // missing key, leaves its views as the layout defines them.
        if (prefs.getString("ad_active", "0").equals("1")) {


            adContainer.setVisibility(View.VISIBLE);

            // Loads the ad logo from "ad_img" into adLogoImage
            c.d.a.h_2 glidNext = c.d.a.b_2.d(getApplicationContext());
            String adImage = prefs.getString("ad_img", "");
            c.d.a.g_2 requestBuilder = new c.d.a.g_2(glidNext.a, glidNext, Drawable.class, glidNext.b_4);
            requestBuilder.H = adImage;
            requestBuilder.K = true;
            ImageView logoImage = adLogoImage;
            c.d.a.r.j_2.a();
            Objects.requireNonNull(logoImage, "Argument must not be null");
            c.d.a.p.a_2 requestOptions;
            if (!c.d.a.p.a_2.e(requestBuilder.a, 2048) && requestBuilder.n && logoImage.getScaleType() != null) {
                switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[logoImage.getScaleType().ordinal()]) {
                    case 1:
                        requestOptions = requestBuilder.b_5().f(c.d.a.l.w.c.l.c_4, new c.d.a.l.w.c.i_2());
                        break;
                    case 2:
                        requestOptions = requestBuilder.b_5().f(c.d.a.l.w.c.l.b, new c.d.a.l.w.c.j_2());
                        requestOptions.y = true;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        requestOptions = requestBuilder.b_5().f(c.d.a.l.w.c.l.a, new q());
                        requestOptions.y = true;
                        break;
                    case 6:
                        requestOptions = requestBuilder.b_5().f(c.d.a.l.w.c.l.b, new c.d.a.l.w.c.j_2());
                        requestOptions.y = true;
                        break;
                    default:
                        requestOptions = requestBuilder;
                        break;
                }
            } else {
                requestOptions = requestBuilder;
            }
            Class transcodeClass = requestBuilder.E;
            c.d.a.p.h.e_2 imageTarget;
            // The target type depends on the builder's transcode class: Bitmap gets one target
            // type, any Drawable subtype gets another, and any other class throws
            // IllegalArgumentException.
            if (Bitmap.class.equals(transcodeClass)) {
                imageTarget = new c.d.a.p.h.b_2(logoImage);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                imageTarget = new c.d.a.p.h.d_2(logoImage);
            }
            requestBuilder.s(imageTarget, null, requestOptions, c.d.a.r.e_2.a);

            // Missing ad_title, ad_dec or ad_button_title entries show as empty text.
            titleText.setText(prefs.getString("ad_title", ""));
            descriptionText.setText(prefs.getString("ad_dec", ""));
            downloadButton.setText(prefs.getString("ad_button_title", ""));

        }

        supportNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent
                        .ACTION_SENDTO, Uri.fromParts(
                        "mailto", getString(R.string.support_email), null));
                // The subject is the app name with "Support" appended directly, with no space
                // between them.
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "Support");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        shareNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // The store link is built from this app's package name at run time.
                String shareBody = "Best VPN app download now. https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String shareSub = "Share App";
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        rateNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        privacyNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.pravicy_link));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        settingNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        aboutNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                // This version string is shown only if the package lookup throws
                // NameNotFoundException.
                String versionName = "1.0.2";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                TextView dialogVersion = dialog.findViewById(R.id.dialog_version);
                dialogVersion.setText("Version " + versionName);

                dialog.show();
                // Full-screen size is applied to the window after show().
                dialog.getWindow().setAttributes(lp);
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent helpIntent = new Intent(HomeActivity.this, FAQActivity.class);
                startActivity(helpIntent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        mainServersLayout = findViewById(R.id.linearLayoutMainServers);
        mainServersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until AppStartupFlags.dataLoaded is set. When an ad is ready it
                // is shown first, then the server list opens.
                if (AppStartupFlags.dataLoaded) {
                    if (unityAdReady) {
                        UnityAds.show(HomeActivity.this);
                    }
                    showServerDialog(HomeActivity.this);
                }
            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View drawerView = drawer.findDrawerWithGravity(GravityCompat.START);
                // Closes the start drawer if it is open, otherwise opens it with animation.
                if (drawerView != null ? drawer.isDrawerOpen(drawerView) : false) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    View startDrawer = drawer.findDrawerWithGravity(GravityCompat.START);
                    // A layout without a start drawer makes this tap throw.
                    if (startDrawer == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(GravityCompat.START));
                    }
                    drawer.openDrawer(startDrawer, true);
                }
            }
        });

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleConnection();
            }
        });

        connectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleConnection();
            }
        });

        // Started last, after every view that UiRefreshTask touches has been bound; its first
        // redraw comes about 500 ms later.
        uiRefreshThread = new UiRefreshThread(HomeActivity.this);
        uiRefreshThread.start();

    }

    /**
     * Sets serverDialog and serverRecycler and shows progressDialog before sending the request,
     * because loadServers binds to the recycler and dismisses the progress dialog.
     */
    public static void showServerDialog(HomeActivity activity) {
        activity.serverDialog = new Dialog(activity, R.style.CustomAlertDialog);
        activity.serverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.serverDialog.setContentView(R.layout.dialog_server_list);
        activity.serverDialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(activity.serverDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        activity.serverRecycler = activity.serverDialog.findViewById(R.id.server_recycler);
        activity.serverDialog.show();
        // Width MATCH_PARENT and height WRAP_CONTENT are applied after show().
        activity.serverDialog.getWindow().setAttributes(lp);

        activity.progressDialog.show();
        // A fresh queue with its cache cleared, so the app details are fetched again every time
        // the list opens.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.getCache().clear();
        requestQueue.add(new StringRequest(Request.Method.GET, AppDetailsUrlHolder.appDetailsUrl, new AppDetailsResponseListener(activity),
                new AppDetailsErrorListener(activity)));
        requestQueue.addRequestFinishedListener(new AppDetailsFinishedListener(activity));
    }

    /**
     * True when any network entry of type WIFI or MOBILE, matched case-insensitively, reports
     * connected. Other types are ignored: if only an ETHERNET entry is connected, this returns
     * false. An exception also gives false.
     */
    public static boolean hasNetwork(HomeActivity activity) {
        boolean wifiConnected = false, mobileConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInf = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo info : netInf) {
                if (info.getTypeName().equalsIgnoreCase("WIFI"))
                    if (info.isConnected())
                        wifiConnected = true;
                if (info.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (info.isConnected())
                        mobileConnected = true;
            }
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA10" + e.toString());
        }
        return wifiConnected || mobileConnected;
    }

    /**
     * Parses the given config text into a profile, adds the blocked apps, saves it and starts
     * LaunchVPN with it. The counters are bumped before any parsing, so failed attempts still
     * count. Example: daily 3 and total 40 become 4 and 41. Returns true once LaunchVPN is
     * started; a config that fails to parse, or any other failure before that, sets App.state back to
     * 0 and returns false.
     */
    public static boolean connectToServer(HomeActivity activity, final String string) {

        SharedPreferences prefs = activity.getSharedPreferences("daily_usage", Context.MODE_PRIVATE);
        // The per-day key is todayDate followed by "_connections"; both counters start at 0 when
        // missing.
        long daily = prefs.getLong(activity.todayDate + "_connections", 0);
        long total = prefs.getLong("total_connections", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(activity.todayDate + "_connections", daily + 1);
        editor.putLong("total_connections", total + 1);
        editor.apply();

        Bundle firebaseAnalyticsBundle = new Bundle();
        firebaseAnalyticsBundle.putString("device_id", App.deviceId);
        firebaseAnalyticsBundle.putString("city", activity.city);
        // App.state 1 is set before parsing so the next redraw shows Connecting; every failure
        // path resets it to 0.
        App.state = 1;
        try {
            activity.cs = null;
            activity.cr = null;
            try {
                // If this fails, cs stays null, the reader below throws and cr stays null, and
                // parseConfig then fails, so the method returns false.
                activity.cs = new ByteArrayInputStream(string.getBytes(Charset.forName("UTF-8")));
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA11" + ex.toString());
            }
            try {

                activity.cr = new BufferedReader(new InputStreamReader(activity.cs));
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA12" + ex.toString());
            }

            activity.configParser = new ConfigParser();
            try {
                activity.configParser.parseConfig(activity.cr);
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA13" + ex.toString());
                App.state = 0;
                return false;
            }
            activity.vpnProfile = activity.configParser.convertProfile();
            activity.vpnProfile.W = true;
            SharedPreferences sharedP = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
            String sApp = sharedP.getString("app_details", "NA");
            String appDetails = new String(Base64.decode(sApp, Base64.DEFAULT));
            try {
                JSONObject object = new JSONObject(appDetails);
                // A missing or malformed "blocked" array is caught here, and the connect goes on
                // without adding any blocked apps.
                JSONArray blockedArray = object.getJSONArray("blocked");
                for (int i = 0; i < blockedArray.length(); i++) {
                    JSONObject blocked = blockedArray.getJSONObject(i);
                    activity.vpnProfile.V.add(blocked.getString("app"));
                    Log.e("packages", blocked.getString("app"));
                }
            } catch (JSONException ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA14" + ex.toString());
            }

            try {
                // The same Build.MODEL value is later passed to profileManager.getProfileByName, both here and in
                // disconnectVpn.
                activity.vpnProfile.b = Build.MODEL;
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA15" + ex.toString());
            }
            activity.vpnProfile.w = null;
            activity.vpnProfile.v_2 = null;

            try {
                activity.profileManager = ProfileManager.getInstance(activity);
                // The profile is added to the manager's map, the list is saved, then the profile
                // itself is saved and reloaded by the name Build.MODEL; the reloaded copy's id
                // goes into the shortcutProfileUUID extra.
                activity.profileManager.profiles.put(activity.vpnProfile.g0.toString(), activity.vpnProfile);
                activity.profileManager.saveProfileList(activity);
                ProfileManager.saveProfile(activity, activity.vpnProfile, true, false);
                activity.vpnProfile = activity.profileManager.getProfileByName(Build.MODEL);
                Intent startLauncher = new Intent(activity.getApplicationContext(), LaunchVPN.class);
                startLauncher.putExtra("de.blinkt.openvpn.shortcutProfileUUID", activity.vpnProfile.g0.toString());
                startLauncher.setAction(Intent.ACTION_MAIN);
                activity.startActivity(startLauncher);
                // App.connected stays false here; toggleConnection sets it true once the countdown
                // has been started.
                App.connected = false;
                return true;
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA16" + ex.toString());
            }

        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA17" + ex.toString());
        }
        // Reached when the profile step or the outer block throws.
        App.state = 0;
        return false;
    }

    /**
     * Without an active connected network, shows the network dialog and nothing else. Otherwise,
     * when App.connected is false it opens the server list if there is no profile, or starts a connect.
     * When App.connected is true it disconnects only if canCancel is set; otherwise the tap is ignored.
     * The Runnable runs directly on the calling thread and is not posted.
     */
    public void toggleConnection() {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Only the active network counts: no active network, or one that is not connected,
            // shows the network dialog.
            if (netInfo != null && netInfo.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
        }

        if (!isConnected) {
            final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            dialog.setCancelable(true);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            AppCompatButton mobileSettingButton = dialog.findViewById(R.id.bt_mobile);
            mobileSettingButton.setOnClickListener(new OpenNetworkSettingsListener(HomeActivity.this));
            AppCompatButton wifiSettingButton = dialog.findViewById(R.id.bt_wifi);
            wifiSettingButton.setOnClickListener(new OpenWifiSettingsListener(HomeActivity.this));
            AppCompatButton closeButton = dialog.findViewById(R.id.bt_retry);
            closeButton.setOnClickListener(new RestartHomeListener(HomeActivity.this, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else {
            new Runnable() {
                @Override
                public void run() {
                    if (!App.connected) {
                        if (!hasProfile) {
                            HomeActivity.showServerDialog(HomeActivity.this);
                        } else {
                            // A second, type-based check via hasNetwork; if it fails, the tap does
                            // nothing.
                            if (hasNetwork(HomeActivity.this)) {
                                try {
                                    // A config that can't be used starts no ad and no countdown.
                                    if (!connectToServer(HomeActivity.this, configFile))
                                        return;


                                    // After 500 ms, the first connect ever only clears
                                    // FIRST_CONNECT, and every later connect shows an ad.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (firstConnect) {
                                                prefsEditor.putBoolean("FIRST_CONNECT", false);
                                                prefsEditor.apply();
                                                firstConnect = false;
                                            } else {
                                                try {
                                                    showAd(adConfig.getAdType());
                                                } catch (Exception e) {
                                                    Toast.makeText(HomeActivity.this, "loadInterstitialAd " + e, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }, 500);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, 2 * 500);
                                    progressValue = 10;
                                    // The countdown starts at 30 on each attempt; updateState and
                                    // UiRefreshTask act on the value as it changes.
                                    App.countdown = 30;
                                    try {
                                        // Counts App.countdown down from 30, one per tick, over 32000 /
                                        // 1000 = about 32 ticks. Once App.state reaches 2, the
                                        // remaining count is saved as connection_time and the
                                        // timer stops; connecting on the 3rd tick leaves 27. At 20
                                        // (tick 10) cancelling is allowed. At 1 (tick 29, about 28
                                        // s) the attempt is abandoned and disconnected.
                                        connectionTimer = new CountDownTimer(32000, 1000) {
                                            @Override
                                            public void onTick(long l) {
                                                App.countdown -= 1;
                                                // getDimension returns pixels as a float and the
                                                // cast drops the fraction, so a 30.0 px dimension
                                                // adds 30 per tick.
                                                progressValue += (int) getResources().getDimension(R.dimen.lo_10dpGrid);
                                                if (App.state == 2) {
                                                    connectionTimer.cancel();

                                                    SharedPreferences lastConnectionPrefs = getSharedPreferences("settings_data", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor1 = lastConnectionPrefs.edit();
                                                    // Saved as text; the manual disconnect branch parses
                                                    // it back with Long.valueOf.
                                                    editor1.putString("connection_time", String.valueOf(App.countdown));
                                                    editor1.apply();
                                                    Log.i("webTag", "onTick: " + App.countdown);
                                                    // 25 or more remaining means the connection came up
                                                    // within about 5 ticks. Connecting on the 3rd tick
                                                    // leaves 27, which shows the rate dialog one second
                                                    // later unless "rate" is no longer "false".
                                                    if (App.countdown >= 25) {
                                                        if (getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("rate", "false").equals("false")) {
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                    dialog.setContentView(R.layout.dialog_rate_us);
                                                                    dialog.setCancelable(true);
                                                                    final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                                                    lp.copyFrom(dialog.getWindow().getAttributes());
                                                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                    AppCompatButton okButton = dialog.findViewById(R.id.bt_ok);
                                                                    okButton.setOnClickListener(new RateAppListener(HomeActivity.this));
                                                                    AppCompatButton noButton = dialog.findViewById(R.id.bt_no);
                                                                    noButton.setOnClickListener(new RateDismissListener(HomeActivity.this, dialog));
                                                                    AppCompatButton laterButton = dialog.findViewById(R.id.bt_later);
                                                                    laterButton.setOnClickListener(new DismissDialogListener(HomeActivity.this, dialog));
                                                                    dialog.show();
                                                                    dialog.getWindow().setAttributes(lp);
                                                                }
                                                            }, 1000);
                                                        }
                                                    }
                                                }
                                                if (App.countdown <= 20)
                                                    canCancel = true;
                                                // UiRefreshTask can force this path by setting
                                                // App.countdown to 1.
                                                if (App.countdown <= 1) {
                                                    connectionTimer.cancel();

                                                    try {
                                                        // Disconnects, then clears App.connected even if
                                                        // disconnectVpn threw, so the next tap starts a new
                                                        // connect.
                                                        disconnectVpn();
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                            }
                                                        }, 500);

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                            }
                                                        }, 1000);
                                                    } catch (Exception ex) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("device_id", App.deviceId);
                                                        bundle.putString("exception", "MA3" + ex.toString());
                                                    }
                                                    App.connected = false;
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                            }
                                        };
                                    } catch (Exception ex) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("device_id", App.deviceId);
                                        bundle.putString("exception", "MA4" + ex.toString());
                                    }
                                    // canCancel false and App.connected true make further taps do nothing
                                    // until canCancel turns true again.
                                    connectionTimer.start();
                                    // Set only after start(), so the countdown's own "<= 20" check
                                    // decides when cancelling is allowed again.
                                    canCancel = false;
                                    App.connected = true;
                                } catch (Exception ex) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("device_id", App.deviceId);
                                    bundle.putString("exception", "MA5" + ex.toString());
                                }
                            }
                        }
                    } else if (canCancel) {
                        try {
                            disconnectVpn();
                            try {
                                // connectionTimer is null if no connect has run in this activity;
                                // the empty catch absorbs that.
                                connectionTimer.cancel();
                            } catch (Exception ex) {
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Every manual disconnect shows an ad 500 ms later.
                                        showAd(adConfig.getAdType());
                                    } catch (Exception e) {
                                        Toast.makeText(HomeActivity.this, "loadInterstitialAd " + e, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 500);


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, 1000);

                            SharedPreferences prefs = getSharedPreferences("settings_data", Context.MODE_PRIVATE);
                            // connection_time is parsed as a number, so a non-numeric value throws
                            // into the catch below, and App.connected is still cleared. Values of 20 or
                            // more are reset to "0".
                            long lastConnectionTime = Long.valueOf(prefs.getString("connection_time", "0"));
                            // If connection_time is "27", it is reset to "0"; if it is "15", it
                            // stays as it is.
                            if (lastConnectionTime >= 20) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("connection_time", "0");
                                editor.apply();
                                if (getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("rate", "false").equals("false")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, 500);
                                }

                            }
                        } catch (Exception ex) {
                            Bundle bundle = new Bundle();
                            bundle.putString("device_id", App.deviceId);
                            bundle.putString("exception", "MA6" + ex.toString());
                        }
                        // Runs even when the steps above threw, so the next tap is treated as a
                        // new connect.
                        App.connected = false;
                    }
                }
            }.run();
        }
    }

    /**
     * Bound in onCreate; an image is loaded into it only when ad_active is "1".
     */
    public ImageView adLogoImage;

    /**
     * App.state is set to 0 first, so the next refresh draws Connect even if the service call fails.
     * The service call and profile handling run only while vpnService is bound; otherwise only the
     * flags and the cleared lastConnectedProfile change.
     */
    public void disconnectVpn() {
        App.state = 0;
        // Stop is requested before the service call, and also when no service is bound.
        OpenVPNService.stopRequested = true;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes the lastConnectedProfile key from the default preferences.
        editor.putString("lastConnectedProfile", null);
        editor.apply();
        if (vpnService != null) {
            try {
                vpnService.stopVPN(false);
            } catch (RemoteException ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA18" + ex.toString());
            }


            try {
                profileManager = ProfileManager.getInstance(this);
                // Looks up the profile that connectToServer saved under Build.MODEL and removes
                // it; any failure here is caught and logged into a bundle.
                vpnProfile = profileManager.getProfileByName(Build.MODEL);
                profileManager.removeProfile(this, vpnProfile);
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA17" + ex.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("webTag", "onPause: is run");
        // Matches bindService in onResume. unbindService does not call onServiceDisconnected, so
        // vpnService keeps its last value until the next bind replaces it.
        unbindService(vpnServiceConnection);
        // Forwards the pause to the IronSource SDK
        k0 ironSource = k0.j();
        c.i.d.z1.d_2.a_2 logTag = c.i.d.z1.d_2.a_2.API;
        try {
            ironSource.f.a(logTag, "onPause()", 1);
            c.i.d.e2.c_2 lifecycleManager = c.i.d.e2.c_2.b();
            for (c.i.d.e2.c_2.a_2 lifecycleListener : lifecycleManager.b.values()) {
                lifecycleListener.onPause(this);
            }
            c.i.d.m mediationManager = ironSource.e;
            if (mediationManager != null) {
                // The same flag is set to TRUE in onResume.
                mediationManager.k_2 = Boolean.FALSE;
            }
        } catch (Throwable throwable) {
            ironSource.f.b(logTag, "onPause()", throwable);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("webTag", "onResume: is run");
        SharedPreferences automationPrefs = getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        {
            homeIcon.setImageResource(R.drawable.ic_home_white);
            serverFlagIcon.setImageResource(R.drawable.green_leaf);
        }

        // WelcomeActivity opens only when neither startup flag is set.
        if (!AppStartupFlags.initialized && !AppStartupFlags.dataLoaded) {
            try {
                startActivity(new Intent(this, WelcomeActivity.class));
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA1" + ex.toString());
            }
        }

        SharedPreferences prefs = getSharedPreferences("connection_data", MODE_PRIVATE);
        // A missing file_id gives "NA", so hasProfile becomes false and a connect tap opens the
        // server list instead.
        fileId = prefs.getString("file_id", "NA");
        String sFile = prefs.getString("file", "NA");
        configFile = new String(Base64.decode(sFile, Base64.DEFAULT));
        city = prefs.getString("city", "NA");
        imageName = prefs.getString("image", "NA");
        Log.i("webTag", "onResume: image is " + imageName);
        // False for an empty stored file_id and for a missing key, which gives "NA".
        if (!fileId.isEmpty() && !fileId.equals("NA")) {
            hasProfile = true;
        } else {
            hasProfile = false;
        }
        try {
            // Registered here and undone in onStop.
            VpnStatus.addStateListener(this);
            VpnStatus.addByteCountListener(this);

            Intent startVPN = new Intent(this, OpenVPNService.class);
            startVPN.setAction("de.blinkt.openvpn.START_SERVICE");
            // BIND_AUTO_CREATE creates the service if it is not already running;
            // vpnServiceConnection receives the binder.
            bindService(startVPN, vpnServiceConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA2" + ex.toString());
        }
        // Forwards the resume to the IronSource SDK
        k0 ironSource = k0.j();
        c.i.d.z1.d_2.a_2 logTag = c.i.d.z1.d_2.a_2.API;
        try {
            ironSource.f.a(logTag, "onResume()", 1);
            c.i.d.e2.c_2 lifecycleManager = c.i.d.e2.c_2.b();
            // The lifecycle manager keeps this activity as its current one before each listener is
            // told about the resume.
            lifecycleManager.a = this;
            for (c.i.d.e2.c_2.a_2 lifecycleListener : lifecycleManager.b.values()) {
                lifecycleListener.onResume(lifecycleManager.a);
            }
            c.i.d.m mediationManager = ironSource.e;
            if (mediationManager != null) {
                mediationManager.k_2 = Boolean.TRUE;
            }
        } catch (Throwable throwable) {
            ironSource.f.b(logTag, "onResume()", throwable);
        }
    }

    @Override
    public void onRestart() {
        Log.i("webTag", "onRestart: is run");
        super.onRestart();
    }

    @Override
    public void onStop() {
        // The listeners are removed before super.onStop, mirroring their registration in onResume.
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        Log.i("webTag", "onStop: is run");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i("webTag", "onDestroy: is run");
        super.onDestroy();
    }
}
