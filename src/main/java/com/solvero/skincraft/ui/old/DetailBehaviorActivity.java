/*
 * Shows one behavior pack entry, picked from the shared visibleBehaviors list by the index in
 * position, and offers to download or install it when the user has at least 100 coins. onCreate
 * resolves position first, because the title, the WebView page and every button handler index
 * visibleBehaviors with it. It then prepares three storage folders, picks a banner loader from
 * AdConfig, and wires the two buttons. Downloads run on new threads, and each thread's runnable
 * gets its own ProgressDialog. This class only checks the coin balance and never lowers it; below
 * 100 a dialog offers to close this screen and the list behind it.
 */
package com.solvero.skincraft.ui.old;

import static app.list.BehaviorAdapter.visibleBehaviors;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.download.DetailBehaviorDownloader;
import app.download.DetailBehaviorSaver;
import app.download.SecondMcpackDownloadRunnable;

import com.haf.boxyboomodmcpe.R;

import java.io.File;

import n2.AdLoader2;
import n2.FallbackAdLoader;

public class DetailBehaviorActivity extends AppCompatActivity {

    /**
     * Base index; the fallback in onCreate uses START_INDEX + 1, so a launch with no extras and no
     * saved state shows the entry at index 1.
     */
    public static final int START_INDEX = 0;
    /**
     * Index into visibleBehaviors; it is saved across recreation, and each click handler reads it
     * when the click happens rather than when the listener is built.
     */
    public int position = START_INDEX;
    public WebView webView;


    /**
     * On Android 11 and later all three folders resolve to the same Documents/<app name>
     * directory; below that, behavior packs, resource packs and the app folder each get their own
     * location.
     */
    public File behaviorPacksFolder;
    public File resourcePacksFolder;
    public File appFolder;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back when the activity is recreated
        // without intent extras.
        outState.putInt("position", position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);
        // Position comes from the launching intent or the saved state
        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state, and a recreated activity keeps its
        // original intent, so the extra is read again; if extras exist but hold no "position" key,
        // getInt returns 0.
        if (extras != null) {
            // Launched with an intent extra
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            // Restored from onSaveInstanceState
            position = savedInstanceState.getInt("position");
        } else {
            // Fallback position
            position = START_INDEX + 1;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ (API level 30+)
            behaviorPacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // For Android 10 and lower (API level 29 and below)
            behaviorPacksFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }
        // Create the behavior packs folder if it doesn't exist
        if (!behaviorPacksFolder.exists()) {
            // mkdirs also creates any missing parent directories, such as games/com.mojang on a
            // fresh device.
            behaviorPacksFolder.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ (API level 30+)
            resourcePacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // For Android 10 and lower (API level 29 and below)
            resourcePacksFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }
        // Create the resource packs folder if it doesn't exist
        if (!resourcePacksFolder.exists()) {
            resourcePacksFolder.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ (API level 30+)
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // For Android 10 and lower (API level 29 and below)
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Create the app folder if it doesn't exist
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        // The banner loader is chosen by the configured network name: for networks that check
        // bannerSwitch, "1" selects AdLoader2 with the banner ids and any other value selects
        // FallbackAdLoader with the fallback ids. GOOGLE-ADS, IRON, APPLOVIN-D and ALIEN-V ignore
        // the switch, and a name that matches no case loads nothing into layAds.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);

                } else {
                    FallbackAdLoader.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);

                } else {

                    FallbackAdLoader.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")) {
                    // The STARTAPP and ALIEN-M banner calls receive only backupBannerId, not
                    // bannerId; the STARTAPP fallback likewise passes only backupFallbackAdId.
                    AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
        }

        Button btnDownload = findViewById(R.id.tb_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 100-coin threshold is checked here and not spent. The file name is built
                // from the entry's title: a pack titled "Foo" is handed to the saver as
                // "/Foo.zip".
                if (AdConfig.coins >= 100) {
                    startDownload(DetailBehaviorActivity.this, visibleBehaviors.get(position).zipUrl, "/" + visibleBehaviors.get(position).title + ".zip");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close this screen and the list behind it
                            ListAddonsActivity.instance.finish();
                            // The list activity is finished first, then this one, so both screens
                            // leave the back stack together.
                            finish();

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        });

        Button btnInstall = findViewById(R.id.tb_install);
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coins >= 100) {
                    // On Android 11 and later a direct install is not attempted; the dialog
                    // instead offers the same zip download as the download button.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                        builder.setTitle("Failed Install");
                        builder.setMessage("Cant Install Addons to folder MCPE for Android 11 or higher, please select Download");
                        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(DetailBehaviorActivity.this, visibleBehaviors.get(position).zipUrl, "/" + visibleBehaviors.get(position).title + ".zip");
                            }
                        });
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();

                    } else {
                        // Below Android 11, two packs are fetched at the same time, each on its
                        // own thread with its own dialog. For a title "Foo", addBUrl is saved as
                        // "/Foo.mcpack" and addRUrl as "/Foo..mcpack", so the two files never
                        // share a name.
                        String urlMcpack = visibleBehaviors.get(position).addBUrl;
                        String fileName = "/" + visibleBehaviors.get(position).title + ".mcpack";
                        ProgressDialog progress = new ProgressDialog(DetailBehaviorActivity.this);
                        progress.setMessage("Loading...");
                        // The dialog is shown on the UI thread before the thread starts, so the
                        // runnable receives a dialog that is already visible.
                        progress.show();
                        Thread thread = new Thread(new DetailBehaviorDownloader(DetailBehaviorActivity.this, urlMcpack, fileName, progress));
                        thread.start();
                        String urlMcpack2 = visibleBehaviors.get(position).addRUrl;
                        String fileRegion2 = "/" + visibleBehaviors.get(position).title + "..mcpack";
                        ProgressDialog progress2 = new ProgressDialog(DetailBehaviorActivity.this);
                        progress2.setMessage("Loading...");
                        progress2.show();
                        Thread thread2 = new Thread(new SecondMcpackDownloadRunnable(DetailBehaviorActivity.this, urlMcpack2, fileRegion2, progress2));
                        thread2.start();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close this screen and the list behind it
                            ListAddonsActivity.instance.finish();
                            finish();

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });

        // The title and the page come from the same entry; description is passed to the WebView as
        // a URL to load, not as text.
        TextView txtTtl = findViewById(R.id.txt_judul);
        txtTtl.setText(visibleBehaviors.get(position).title);
        webView = findViewById(R.id.webview);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(visibleBehaviors.get(position).description);

    }


    /**
     * Shared by the download button and the install dialog. It shows a progress dialog on the UI
     * thread, then hands the dialog, the URL and the slash-prefixed file name to
     * DetailBehaviorSaver on a new thread, so the caller returns immediately.
     */
    public static void startDownload(DetailBehaviorActivity act, String url, String fileName) {
        ProgressDialog progress = new ProgressDialog(act);
        progress.setMessage("Loading...");
        progress.show();
        Thread thread = new Thread(new DetailBehaviorSaver(act, url, fileName, progress));
        thread.start();
    }

    /**
     * Takes a View parameter so that a layout onClick attribute can name it; it only closes this
     * screen.
     */
    public void keluar(View v) {
        finish();
    }

}
