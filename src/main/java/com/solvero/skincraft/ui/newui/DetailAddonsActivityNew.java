/*
 * Detail screen for one addon: it shows the addon's title and web page, loads a banner, and offers
 * download and install buttons gated by a coin balance. The title and URLs come from static
 * AddonDetails fields, not from the intent, so those fields must already describe the chosen addon
 * when this activity starts. onCreate first resolves the storage folders and creates any that are
 * missing, then picks the banner and wires the buttons. Each accepted click shows a non-cancelable
 * progress dialog and hands it to a download task that runs on a new thread.
 */
package com.solvero.skincraft.ui.newui;

import config.AdConfig;
import common.AddonDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.haf.boxyboomodmcpe.R;

import java.io.File;

import download.ZipDownloadTask;
import download.McpackDownloadTask;
import download.DuplicateMcpackDownloadTask;

import dialog.DialogBuilder;

import n2.AdLoader2;
import n2.FallbackAdLoader;

public class DetailAddonsActivityNew extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /**
     * Restored in onCreate and saved in onSaveInstanceState. Nothing else in this class reads it.
     */
    public int position = 0;

    /**
     * Before API 30 these are the Minecraft behavior pack folder, the resource pack folder and an
     * app-named folder. From API 30 on, all three hold the same path.
     */
    public File behaviorPacksDir;
    public File resourcePacksDir;
    public File appFolder;

    public WebView webView;

    /**
     * Has the single-View signature Android requires for an XML onClick handler, and only closes
     * the screen.
     */
    public void keluar(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same static title is also written into txt_judul at the end of onCreate.
        setTitle(AddonDetails.addonTitle);

        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state. A recreated activity still carries its
        // intent extras, so the saved value is read only when the activity was started with no
        // extras at all. getInt returns 0 when the extras lack the key, and position is 1 when
        // neither bundle exists.
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // From API 30 on, every folder points to the public Downloads directory.
        if (sdkInt >= Build.VERSION_CODES.R){
            behaviorPacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        }else {
            behaviorPacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }

        // mkdirs also creates any missing parent folders. Its result is not checked, so a failed
        // create goes unnoticed here.
        if (!behaviorPacksDir.exists()) behaviorPacksDir.mkdirs();

        if (sdkInt >= Build.VERSION_CODES.R){
            resourcePacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        }else {
            resourcePacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }

        if (!resourcePacksDir.exists()) resourcePacksDir.mkdirs();

        if (sdkInt >= Build.VERSION_CODES.R){
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        }else {
            // The folder is named after the app_name string resource.
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!appFolder.exists()) appFolder.mkdirs();

        RelativeLayout layAds = findViewById(R.id.layAds);

        // An adNetwork with no matching case falls out of the switch, and no banner loads. The
        // ALIEN-M and STARTAPP primary calls take only the backup banner id, and the STARTAPP
        // fallback call takes only the backup fallback id.
        switch (AdConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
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
            case "IRON":
                AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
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
                    AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                break;
        }

        final Button buttonDownload = findViewById(R.id.tb_download);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 100 coins is the threshold: a balance of 99 opens the no-coins dialog, and 100
                // or more starts the download. The balance is only read here and never reduced.
                if (AdConfig.coins >= 100) {
                    // A leading slash plus the title, so a title of Castle gives "/Castle.zip".
                    // The string is handed to the task unchanged.
                    String zipPath = "/" + AddonDetails.addonTitle + ".zip";
                    final ProgressDialog progressDialog = new ProgressDialog(DetailAddonsActivityNew.this);
                    progressDialog.setMessage(getString(R.string.loading_download));
                    progressDialog.show();
                    // Non-cancelable, so the user cannot dismiss it mid-download. This class never
                    // dismisses it either, which leaves that to the task that receives it.
                    progressDialog.setCancelable(false);

                    // Runs off the UI thread. The task receives the activity, zipUrl, the relative
                    // path and the dialog.
                    final Thread thread = new Thread(new ZipDownloadTask(DetailAddonsActivityNew.this, AddonDetails.zipUrl, zipPath, progressDialog));
                    thread.start();
                } else {
                    DialogBuilder alert = new DialogBuilder(DetailAddonsActivityNew.this);
                    alert.setTitle(getString(R.string.no_coins));
                    alert.setMessage(getString(R.string.no_coins_description));
                    alert.setPositiveButton(getString(R.string.watch_ads));
                    alert.positiveListener = new DialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClick(DialogBuilder dialogBuilder) {
                            dialogBuilder.dismiss();
                            // Watching ads happens in RewardActivityNew. This screen finishes, so
                            // returning to the addon means opening it again.
                            Intent i = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                            startActivity(i);
                            finish();
                        }
                    };
                    alert.show();

                }
            }
        });
        final Button buttonInstall = findViewById(R.id.tb_install);
        buttonInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdConfig.coins >= 100) {
                    // From API 30 on, install is refused with an explanatory dialog and nothing is
                    // downloaded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DialogBuilder alert = new DialogBuilder(DetailAddonsActivityNew.this);
                        alert.setTitle(getString(R.string.failed_install));
                        alert.setMessage(getString(R.string.failed_install_description));
                        alert.setPositiveButton(getString(R.string.close));
                        alert.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialogBuilder) {
                                dialogBuilder.dismiss();
                            }
                        };
                        alert.show();
                    }else{
                        // For example, a title of Castle gives "/Castle.mcpack", which is fetched
                        // from mcpackUrl.
                        String mcpackPath = "/" + AddonDetails.addonTitle + ".mcpack";
                        final ProgressDialog progressDialog = new ProgressDialog(DetailAddonsActivityNew.this);
                        progressDialog.setMessage(getString(R.string.loading_download));
                        progressDialog.show();
                        progressDialog.setCancelable(false);

                        final Thread thread = new Thread(new McpackDownloadTask(DetailAddonsActivityNew.this, AddonDetails.mcpackUrl, mcpackPath, progressDialog));
                        thread.start();

                        // A second download starts at once, in parallel with the first and with
                        // its own dialog. It fetches zipUrl to the title followed by "..mcpack",
                        // and nothing orders the two threads.
                        String duplicatePath = "/" + AddonDetails.addonTitle + "..mcpack";
                        final ProgressDialog secondDialog = new ProgressDialog(DetailAddonsActivityNew.this);
                        secondDialog.setMessage(getString(R.string.loading_download));
                        secondDialog.show();
                        secondDialog.setCancelable(false);

                        final Thread secondThread = new Thread(new DuplicateMcpackDownloadTask(DetailAddonsActivityNew.this, AddonDetails.zipUrl, duplicatePath, secondDialog));
                        secondThread.start();
                    }
                } else {
                    DialogBuilder alert = new DialogBuilder(DetailAddonsActivityNew.this);
                    alert.setTitle(getString(R.string.no_coins));
                    alert.setMessage(getString(R.string.no_coins_description));
                    alert.setPositiveButton(getString(R.string.watch_ads));
                    alert.positiveListener = new DialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClick(DialogBuilder dialogBuilder) {
                            dialogBuilder.dismiss();
                            Intent i = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                            startActivity(i);
                            finish();
                        }
                    };
                    alert.show();
                }
            }
        });

        TextView txt_judul = findViewById(R.id.txt_judul);
        // The header text view shows the same static title used for the window title.
        txt_judul.setText(AddonDetails.addonTitle);

        webView = findViewById(R.id.webview);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The page comes from the static webUrl, so it follows whatever AddonDetails holds at
        // creation time.
        webView.loadUrl(AddonDetails.webUrl);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same "position" key that onCreate reads when the intent carries no
        // extras.
        outState.putInt("position", position);
    }
}
