/*
 * Shows one skin whose name and image URL come from static fields of AdRevenueListener. The skin
 * is drawn as a spinning CSS model inside a WebView, and two buttons download or install it. Both
 * buttons check the coin balance in AdConfig.coins, which onCreate reloads from the "Settings"
 * preferences before any click can read it. Below 50 coins, a dialog sends the user to
 * RewardActivityNew and closes this screen. The two inner classes adapt the WebView: one handles
 * load errors and link taps, the other shows page media full screen over the window.
 */
package com.solvero.skincraft.ui.newui;

import config.AdConfig;
import config.AdRevenueListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.haf.boxyboomodmcpe.R;

import f5.DownloadTask;
import f5.InstallTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import dialog.DialogBuilder;

import n2.AdLoader2;
import n2.FallbackAdLoader;

public class DetailSkinActivityNew extends AppCompatActivity {
    public static final int initialPosition = 0;
    /**
     * Index handed in through the "position" extra. When the intent has no extras it is restored
     * from saved state, and with neither source it becomes 1. onSaveInstanceState writes it back.
     */
    public int position = 0;

    /**
     * Both folders are located and created in onCreate, and where they point depends on the
     * Android version.
     */
    public File skinFolder;
    public File appFolder;


    /**
     * Closes the screen; its public (View) signature matches what a layout android:onClick
     * attribute needs.
     */
    public void keluar(View v) {
        finish();
    }

    /**
     * Keeps every navigation inside this WebView, and swaps a failed page for a blank one after a
     * toast asking the user to go online.
     */
    public final class ErrorWebViewClient extends WebViewClient {
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailSkinActivityNew.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Moves a page's full-screen element, such as an HTML5 video, onto the window's decor view,
     * and restores the window when it closes. customView doubles as the "currently full screen"
     * flag. Orientation and system UI flags are saved on show and put back on hide, so a show must
     * come before a hide.
     */
    public final class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;

        public int originalOrientation;
        public int originalSystemUiVisibility;

        @Override
        public final Bitmap getDefaultVideoPoster() {
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public final void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            // The WebView is told the view is gone only after the window state has been restored.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Captured before the flags change below, so onHideCustomView can restore exactly what
            // the window had.
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while keeping layout stable; the
            // earlier flags were saved above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_new);
        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state, and getInt yields 0 if the extras lack the
        // "position" key.
        if (extras != null) {
            position = extras.getInt("position");
        } else {
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            } else {
                position = 1;
            }
        }
        SharedPreferences preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The value under key "id" is the coin balance. The current static value is the default,
        // so when nothing is stored yet AdConfig keeps its own initial coins.
        AdConfig.coins = preferences.getInt("id", AdConfig.coins);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(AdRevenueListener.skinName);


        // On API 30 (Android 11) and later, both folders resolve to the same app-named directory
        // under the public Documents folder. Below that, skins go to the game's minecraftpe
        // directory and app files to an app-named directory at the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            skinFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));


            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));


        } else {
            String folder = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/";
            skinFolder = new File(folder);

            String appPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
            appFolder = new File(appPath);


        }
        // Each directory is created with any missing parents; an existing one is left as it is.
        if(!skinFolder.exists()){
            skinFolder.mkdirs();
        }
        if(!appFolder.exists()){
            appFolder.mkdirs();
        }


        // JavaScript is enabled for the script the page loads. Built-in pinch zoom is on, while
        // the on-screen zoom buttons are hidden.
        WebView webView = findViewById(R.id.imgSkin);
        webView.setWebViewClient(new ErrorWebViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient());
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // The page builds the skin as a CSS 3D model. Each body part is a div with six face divs
        // plus an accessory layer of six more, and class names pick regions of one shared
        // background image. The only value filled in at runtime is the skin URL, set as the
        // background of every element under #skin-viewer. The stylesheet that maps faces and
        // drives the spin class is fetched remotely, so the model needs network access.
        String html = "<!doctype html>"+
            "<html>"+
            "<head>"+
                "<meta charset=\"utf-8\">"+
                "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>"+
                "<meta name=\"author\" content=\"Alex Example\">"+
                "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>"+
                "<link rel=\"stylesheet\" href=\"https://skinviewer.example/uploads/demo/skinmincraft/view.css\">"+
                "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">"+
                "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>"+
                "<script>hljs.initHighlightingOnLoad();</script>"+
                "<style>body { max-width: ;margin: 0 auto;}</style>"+
            "</head>"+
            "<body>"+
                "<br>"+
                "<br>"+
                "<style>#skin-viewer *{ background-image: url('"+AdRevenueListener.skinUrl+"'); }</style>"+
                "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">"+
                "<div class=\"player\">"+
                    "<div class=\"head\" >"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+


                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+


                    "</div>"+


                    "<div class=\"body\">"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+
                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+
                    "</div>"+


                    "<div class=\"left-arm\">"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+
                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+
                    "</div>"+


                    "<div class=\"right-arm\">"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+
                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+
                    "</div>"+


                    "<div class=\"left-leg\">"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+
                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+
                    "</div>"+

                    "<div class=\"right-leg\">"+
                        "<div class=\"top\"></div>"+
                        "<div class=\"left\"></div>"+
                        "<div class=\"front\"></div>"+
                        "<div class=\"right\"></div>"+
                        "<div class=\"back\"></div>"+
                        "<div class=\"bottom\"></div>"+
                        "<div class=\"accessory\">"+
                            "<div class=\"top\"></div>"+
                            "<div class=\"left\"></div>"+
                            "<div class=\"front\"></div>"+
                            "<div class=\"right\"></div>"+
                            "<div class=\"back\"></div>"+
                            "<div class=\"bottom\"></div>"+
                        "</div>"+
                    "</div>"+
                    "</div>"+
                    "</div>"+

                "</body>"+
            "</html>";
        try {
            // loadData reads its string as encoded data, so the HTML is percent-encoded first.
            // URLEncoder turns spaces into '+', which would stay literal, so each '+' becomes %20.
            // For example, "<div class" becomes "%3Cdiv+class" and then "%3Cdiv%20class". A real
            // '+' in the HTML was already encoded as %2B, so it is unaffected.
            webView.loadData(URLEncoder.encode(html, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only logs.
            Log.e("webview", "", e);
        }


        Button tb_download = findViewById(R.id.tb_download);
        // With at least 50 coins, a progress dialog is shown and a DownloadTask runs on a new
        // thread. It gets the skin URL, the file name "/" + skin name + ".png" (a skin named
        // Knight gives "/Knight.png") and the dialog. No coins are subtracted in this handler.
        tb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AdConfig.coins >= 50) {
                    final ProgressDialog progressDialog = new ProgressDialog(DetailSkinActivityNew.this);
                    // Show progress dialog
                    progressDialog.setMessage(getString(R.string.loading_download));
                    progressDialog.show();
                    new Thread(new DownloadTask(DetailSkinActivityNew.this,AdRevenueListener.skinUrl, "/"+AdRevenueListener.skinName + ".png",progressDialog)).start();
                } else {
                    // Below 50 coins the user is offered ads. The positive button opens
                    // RewardActivityNew and finishes this screen, so this screen is not left on
                    // the back stack beneath the reward screen.
                    final DialogBuilder dialog = new DialogBuilder(DetailSkinActivityNew.this);
                    dialog.setTitle(getString(R.string.no_coins));
                    dialog.setMessage(getString(R.string.no_coins_description));
                    dialog.setPositiveButton(getString(R.string.watch_ads));
                    dialog.positiveListener = new DialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClick(DialogBuilder dialog) {
                            dialog.dismiss();
                            Intent changePage = new Intent(DetailSkinActivityNew.this,RewardActivityNew.class);
                            startActivity(changePage);
                            finish();
                        }
                    };
                    dialog.show();


                }
            }
        });


        Button tb_install = findViewById(R.id.tb_install);
        // Uses the same 50-coin check as download. On API 30 and later, install is not attempted
        // and a failure dialog appears instead. On older versions an InstallTask gets the skin URL
        // and the progress dialog on a new thread.
        tb_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coins >= 50) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final DialogBuilder dialog = new DialogBuilder(DetailSkinActivityNew.this);
                        dialog.setTitle(getString(R.string.failed_install));
                        dialog.setMessage(getString(R.string.failed_install_description));
                        dialog.setPositiveButton(getString(R.string.close));
                        dialog.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                            }
                        };
                        dialog.show();
                    } else {
                        final ProgressDialog progressDialog = new ProgressDialog(DetailSkinActivityNew.this);
                        // Show progress dialog
                        progressDialog.setMessage(getString(R.string.loading_install));
                        progressDialog.show();
                        new Thread(new InstallTask(DetailSkinActivityNew.this,AdRevenueListener.skinUrl,progressDialog)).start();
                    }
                }
                else{
                    // This no-coins dialog is the same as the download button's, so a change to
                    // one should be made to both.
                    final DialogBuilder dialog = new DialogBuilder(DetailSkinActivityNew.this);
                    dialog.setTitle(getString(R.string.no_coins));
                    dialog.setMessage(getString(R.string.no_coins_description));
                    dialog.setPositiveButton(getString(R.string.watch_ads));
                    dialog.positiveListener = new DialogBuilder.ButtonClickListener() {
                        @Override
                        public void onClick(DialogBuilder dialog) {
                            dialog.dismiss();
                            Intent changePage = new Intent(DetailSkinActivityNew.this,RewardActivityNew.class);
                            startActivity(changePage);
                            finish();
                        }
                    };
                    dialog.show();
                }
            }
        });


        TextView txt_judul = findViewById(R.id.txt_judul);
        txt_judul.setText(AdRevenueListener.skinName);

        RelativeLayout layAds = findViewById(R.id.layAds);
        // The banner is chosen by AdConfig.adNetwork. For networks that check bannerSwitch, "1"
        // selects AdLoader2 with the primary ids and any other value selects FallbackAdLoader with
        // the alt ids. IRON, APPLOVIN-D, ALIEN-V and GOOGLE-ADS ignore bannerSwitch. An unlisted
        // network name loads no banner.
        switch (AdConfig.adNetwork) {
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
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            // Unlike most other primary branches, ALIEN-M and STARTAPP pass only the backup banner
            // id to AdLoader2.
            case "ALIEN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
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
            case "GOOGLE-ADS":

                AdLoader2.loadGoogleAds(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;

        }

    }
    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putInt("position", position);
    }
}
