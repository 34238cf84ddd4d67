/*
 * Shows one skin from the shared SkinAdapter.skins list, picked by index, as a spinning 3D model
 * drawn in a WebView from inline HTML and CSS, with download and install buttons that are allowed
 * only when AdConfig.coins is at least 50. onCreate works in a fixed order: it resolves the index,
 * creates the target folders, sets up the viewer, wires both buttons and the title, and then loads
 * a banner into layAds based on AdConfig.adNetwork. Saving goes through the static downloadSkin,
 * which starts a DetailSkinSaver thread. Installing below Android 11 starts a DetailSkinInstaller
 * thread. Both workers are given a progress dialog that is already on screen. The index survives
 * recreation through onSaveInstanceState, and the two inner clients handle load errors and
 * fullscreen video for the WebView.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;

import app.list.SkinAdapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.haf.boxyboomodmcpe.R;

import app.download.DetailSkinInstaller;
import app.download.DetailSkinSaver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import n2.AdLoader2;
import n2.FallbackAdLoader;

public class DetailSkinActivity extends AppCompatActivity {
    /**
     * Index into SkinAdapter.skins that gives the preview URL, the title and the saved file name.
     * Each button press reads the list again at this index, so the list must still hold the entry
     * when a button is tapped.
     */
    public int skinIndex = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Both folders are set and created if missing in onCreate; nothing else in this class reads
     * them afterwards.
     */
    public File mcpeDir;
    public File appDir;

    /**
     * Closes the screen; its public void method taking a View has the shape Android's XML onClick
     * binding requires.
     */
    public void keluar(View view) {
        finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin);
        // Intent extras take priority over saved state. After recreation getIntent returns the
        // same starting intent, so the saved value is used only when the activity was started
        // without extras. If the extras lack "position", Bundle.getInt returns 0. With neither
        // source, the index is set to 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            skinIndex = extras.getInt("position");
        } else if (savedInstanceState != null) {
            skinIndex = savedInstanceState.getInt("position");
        } else {
            skinIndex = 1;
        }
        // From Android 11 (API 30), both fields point at the same app-named folder under the
        // public Documents directory. On older versions, mcpeDir is the game's folder under
        // games/com.mojang/minecraftpe and appDir is an app-named folder at the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mcpeDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        }else{
            mcpeDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!mcpeDir.exists()) {
            mcpeDir.mkdirs();
        }
        if (!appDir.exists()) {
            appDir.mkdirs();
        }



        // JavaScript is enabled so the page's script tags run. Pinch zoom stays on while the
        // on-screen zoom buttons are hidden, and the transparent background lets the activity
        // layout show behind the model.
        WebView mWebView  = findViewById(R.id.imgSkin);
        mWebView.setWebViewClient(new ErrorWebViewClient());
        mWebView.setWebChromeClient(new FullscreenChromeClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        try {
            // Every face div of the skin-viewer model gets the skin image as its CSS background,
            // so the model's look comes only from the URL spliced in here. Placement of the faces
            // comes from the linked stylesheets, which are fetched over the network, so an offline
            // preview shows no model.
            String data  = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Jordan Sample\"><meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: ;margin: 0 auto;}</style></head><body><br><br><style>#skin-viewer *{ background-image: url('"+SkinAdapter.skins.get(skinIndex).url+"'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>" ;
            // loadData takes the page percent-encoded. URLEncoder turns a space into '+', which
            // would reach the page as a literal plus, so each '+' is rewritten to %20. For
            // example, "scale=1.0, maximum" becomes "scale%3D1.0%2C+maximum" and then
            // "scale%3D1.0%2C%20maximum". A real '+' in the text was already encoded as %2B, so
            // the replace never touches it.
            mWebView.loadData(URLEncoder.encode(data, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");

        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the WebView would stay empty and only a log line would remain.
            Log.e("webview", "", e);
        }

        Button btnDownload = findViewById(R.id.tb_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons check the same threshold: at least 50 in AdConfig.coins. This class
                // only reads the balance and never lowers it.
                if(AdConfig.coins >= 50) {
                    // The file name is the skin name with a leading slash and a .png suffix. For
                    // example, the name Knight gives /Knight.png. The name is used unchanged, so
                    // any characters in it go straight into the path.
                    DetailSkinActivity.downloadSkin(DetailSkinActivity.this, SkinAdapter.skins.get(skinIndex).url, "/" + SkinAdapter.skins.get(skinIndex).name + ".png");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Get Coins",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            // "Get Coins" finishes both this screen and the list screen behind it
                            // through the static ListSkinsActivity.instance. "No" only closes the
                            // dialog and leaves everything as it was.
                            ListSkinsActivity.instance.finish();
                            finish();
                        }
                    });       
                    builder.setNegativeButton("No" ,new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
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
                if(AdConfig.coins >= 50) {
                    // On Android 11 and later, no install is attempted. The dialog offers the same
                    // download path as the other button through downloadSkin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                        builder.setTitle("Failed Install");
                        builder.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Download",new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which){
                                DetailSkinActivity.downloadSkin(DetailSkinActivity.this, SkinAdapter.skins.get(skinIndex).url, "/" + SkinAdapter.skins.get(skinIndex).name + ".png");
                            }
                        });       
                        builder.setNegativeButton("Close" ,new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int which){
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // Below Android 11, the installer runs on a plain thread after the dialog
                        // is shown, so the UI thread is not blocked. The dialog is handed to
                        // DetailSkinInstaller and is not dismissed here.
                        String skinUrl = SkinAdapter.skins.get(skinIndex).url;
                        ProgressDialog progressDialog = new ProgressDialog(DetailSkinActivity.this);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        new Thread(new DetailSkinInstaller(DetailSkinActivity.this, skinUrl,
                                progressDialog))
                                .start();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailSkinActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Get Coins",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            ListSkinsActivity.instance.finish();
                            finish();
                        }
                    });       
                    builder.setNegativeButton("No" ,new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });

        TextView txtJudulSkin = findViewById(R.id.txt_judul);
        // Reads the list at skinIndex again; an index outside the list throws here, as it does for
        // the page URL above.
        txtJudulSkin.setText(SkinAdapter.skins.get(skinIndex).name);
        
        // The AdConfig.adNetwork string picks the loader. In the cases that check bannerSwitch,
        // "1" selects the AdLoader2 call with banner ids, and any other value selects
        // FallbackAdLoader with the fallback ids. A string that matches no case loads no banner.
        RelativeLayout ly = findViewById(R.id.layAds);
        switch(AdConfig.adNetwork){
            case "ALIEN-M":
                // In this case and in STARTAPP, only the backup banner id is passed to AdLoader2;
                // bannerId is not used.
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadAlienM(this, ly, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                    } else {
                        FallbackAdLoader.loadAlienM(this, ly, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                    }
                    break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadAdmob(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, ly, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2,AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadApplovinM(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, ly, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadFacebook(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, ly, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadStartApp(this, ly, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, ly, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, ly, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;

        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "position" key that onCreate reads back when the activity starts
        // without intent extras.
        outState.putInt("position", skinIndex);
    }

    /**
     * Moves HTML5 fullscreen video out of the WebView into the window's decor view and back. On
     * show it saves the system UI flags and the requested orientation, and on hide it restores
     * them. A non-null customView marks fullscreen as active.
     */
    @SuppressWarnings("deprecation")
    public final class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public int savedOrientation;
        public int savedUiVisibility;

        /**
         * Returns null while no fullscreen view is up. Once one is shown, it decodes the
         * video_poster drawable again on each call.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            // get the default poster for HTML5 video
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse order. It removes the view, puts back the saved UI
         * flags and orientation, and only then notifies the WebView through the stored callback.
         * It relies on a prior show having set both fields, and clearing them afterwards lets the
         * next show start fresh.
         */
        @Override
        public void onHideCustomView() {
            // hide fullscreen video
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;

            // restore status bar and navigation bar
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);

            // restore screen orientation
            setRequestedOrientation(savedOrientation);

            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        /**
         * If a view is already up, a second show request closes the current view and returns. The
         * new view is not added.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // a custom view is already shown: hide it instead
            if (customView != null) {
                onHideCustomView();
                return;
            } else {
                customView = view;
            }

            // save status bar and navigation bar state
            savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();

            // save screen orientation
            savedOrientation = getRequestedOrientation();

            customViewCallback = callback;

            ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // hide status bar and navigation bar
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Each error reported through onReceivedError shows a short toast and blanks the page, so a
     * failed preview shows an empty view instead of an error page. Tapped links are loaded in this
     * same WebView: the client loads the URL and returns true to mark it handled.
     */
    public final class ErrorWebViewClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailSkinActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    // saves the skin on a background thread while a progress dialog is shown
    public static void downloadSkin(DetailSkinActivity activity, String
            skinUrl, final String fileName) {
        // The dialog is shown on the calling thread before the worker starts. This method keeps no
        // reference to it and never dismisses it, so the DetailSkinSaver instance holds the only
        // handle.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        new Thread(new DetailSkinSaver(activity, skinUrl, fileName, progressDialog)
                ).start();
    }
}
