/*
 * Shows one map entry, picked from the shared visibleMaps list by position, and lets a user with
 * at least 100 coins download its zip or, below Android 11, install it. Installing chains two
 * AsyncTasks that share the progressDialog field. DownloadTask writes the zip to zipPath, and its
 * onPostExecute calls unzipMap. UnzipTask then unpacks the zip into targetPath and passes both
 * paths to MapInstaller. Only a successful UnzipTask takes 100 coins and stores the new balance in
 * the "Settings" preferences under "id"; the plain download path goes through DetailMapSaver and
 * changes no balance in this class.
 */
package com.solvero.skincraft.ui.old;

import static app.list.MapAdapter.visibleMaps;

import config.AdConfig;
import common.MapInstaller;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.download.DetailMapLaunchListener;
import app.download.DetailMapSaver;
import app.download.DismissDialogListener;

import com.haf.boxyboomodmcpe.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import n2.AdLoader2;
import n2.FallbackAdLoader;

public class DetailMapsActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public int position = START_INDEX;
    /**
     * Built in onCreate from the map title whatever the Android version; a title "Castle" gives
     * <external storage>/games/com.mojang/minecraftWorlds/Castle/.
     */
    public String targetPath;
    /**
     * A single fixed file named DownloadedZip at the external storage root, so each install
     * overwrites the previous download.
     */
    public String zipPath;
    public String downloadUrl;
    /**
     * Created in onCreate; the install handler replaces it once it has left the PENDING state.
     */
    public DownloadTask downloadTask;
    public File worldsFolder;
    public File appFolder;

    /**
     * Shared by DownloadTask and unzipMap, which each assign a new dialog; every dismiss acts on
     * whichever dialog was assigned last.
     */
    public ProgressDialog progressDialog;
    public WebView webView;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);
        // Position comes from the launching intent or the saved state
        Bundle extras = getIntent().getExtras();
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
        // Below Android 11, worldsFolder and appFolder are different directories; from Android 11
        // on, both are the same Documents/<app name> folder.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            this.worldsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            this.appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            this.worldsFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            this.appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Create the worlds folder if it doesn't exist
        if (!worldsFolder.exists()) {
            this.worldsFolder.mkdirs();
        }

        // Create the app folder if it doesn't exist
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);

        // The loader choice is the same as in the behavior screen: bannerSwitch "1" picks
        // AdLoader2 with the banner ids and any other value picks FallbackAdLoader with the
        // fallback ids, four networks ignore the switch, and an unknown name loads no banner.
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
                // Coins are only checked here; for a map titled "Castle", DetailMapSaver receives
                // "/Castle.zip".
                if (AdConfig.coins >= 100) {
                    startDownload(DetailMapsActivity.this, visibleMaps.get(position).zipUrl, "/" + visibleMaps.get(position).title + ".zip");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close this screen and the list behind it
                            ListMapActivity.instance.finish();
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

        // These three values are fixed once per screen, because in this class position is set only
        // in onCreate.
        downloadUrl = visibleMaps.get(position).zipUrl;
        zipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        targetPath = Environment.getExternalStorageDirectory() + "/" + "games/com.mojang/minecraftWorlds/" + visibleMaps.get(position).title + "/";
        downloadTask = new DownloadTask();

        Button btnInstall = findViewById(R.id.tb_install);
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdConfig.coins >= 100) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                        builder.setTitle("Failed Install");
                        builder.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(DetailMapsActivity.this, visibleMaps.get(position).zipUrl, "/" + visibleMaps.get(position).title + ".zip");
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
                        // For Android 10 and lower (API level 29 and below)
                        // An AsyncTask runs only once, so a used one is replaced
                        if (downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                            downloadTask = new DownloadTask();
                        }
                        // execute starts the download off the UI thread; calling execute a second
                        // time on the same task object would throw, and the status check above
                        // prevents that.
                        downloadTask.execute(downloadUrl);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                    builder.setTitle("No coins");
                    builder.setMessage(getString(R.string.enough_coins));
                    builder.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close this screen and the list behind it
                            ListMapActivity.instance.finish();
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

        TextView txtTtl = findViewById(R.id.txt_judul);
        txtTtl.setText(visibleMaps.get(position).title);

        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(visibleMaps.get(position).description);

    }

    /**
     * Shows a progress dialog on the UI thread, then passes it together with the URL and file name
     * to DetailMapSaver on a new thread; the caller does not wait.
     */
    public static void startDownload(DetailMapsActivity act, String url, String fileName) {
        ProgressDialog progress = new ProgressDialog(act);
        progress.setMessage("Loading...");
        progress.show();
        Thread thread = new Thread(new DetailMapSaver(act, url, fileName, progress));
        thread.start();
    }

    /**
     * Downloads params[0] into zipPath. The outcome is recorded in result rather than in the
     * return value, which is always null, and onPostExecute reads result.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Starts empty; doInBackground sets it to "true" or "false", and onPostExecute compares it
         * ignoring case.
         */
        public String result = "";

        @Override
        protected String doInBackground(String... params) {
            // Declared here so that a failure can close them.
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(params[0]);
                // This connection is used only to read the content length; the bytes themselves
                // are read through a second stream opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(DetailMapsActivity.this.zipPath);
                // A read can return fewer than 1024 bytes, so each write copies only count bytes
                // from the buffer.
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    // With fileLength 2048, after two 1024-byte reads total is 2048 and
                    // 100*2048/2048 gives "100". Because total is a long, 100*total does not
                    // overflow int even for large files.
                    publishProgress("" + ((int) ((100 * total) / fileLength)));
                    output.write(data, 0, count);
                }
                output.close();
                input.close();
                result = "true";
                return null;
            } catch (Exception e) {
                // Any failure leaves result "false", so onPostExecute says so and charges no coins.
                result = "false";
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made non-cancelable so the user cannot dismiss it while the file is being written;
            // its bar is filled by the percentages that onProgressUpdate receives.
            progressDialog = new ProgressDialog(DetailMapsActivity.this);
            progressDialog.setMessage("Downloading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            // Runs on the UI thread; each value is the percentage string built in doInBackground,
            // parsed back into an int.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }


        @Override
        protected void onPostExecute(String unused) {
            // This dismiss runs before unzipMap replaces the field with the spinner dialog; in the
            // opposite order the new spinner would be dismissed instead.
            progressDialog.dismiss();
            if (result.equalsIgnoreCase("true")) {
                try {
                    // This only starts UnzipTask; its onPostExecute reports the outcome and charges.
                    DetailMapsActivity.this.unzipMap();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(DetailMapsActivity.this, "Download failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a spinner dialog that cannot be cancelled, then starts UnzipTask with zipPath and
     * targetPath; it returns as soon as the task is queued.
     */
    public void unzipMap() throws IOException {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        new UnzipTask().execute(new String[]{zipPath, targetPath});
    }

    /**
     * Unpacks the zip on a background thread and returns true only if every entry and the
     * MapInstaller step finish without an exception.
     */
    public class UnzipTask extends AsyncTask<String, Void, Boolean> {


        @Override
        protected Boolean doInBackground(String... params) {
            String zipFilePath = params[0];
            String destinationPath = params[1];
            File archive = new File(zipFilePath);
            Boolean success = true;
            // try-with-resources closes the archive both on success and when an entry fails.
            try (ZipFile zipfile = new ZipFile(archive)) {
                Enumeration<? extends ZipEntry> e = zipfile.entries();

                while (e.hasMoreElements()) {
                    ZipEntry entry = e.nextElement();
                    // The first entry that fails, including one that extractEntry rejects, ends
                    // the loop and makes the task return false; files already created stay on
                    // disk.
                    extractEntry(zipfile, entry, destinationPath);
                }
                // After the loop, MapInstaller is given the same zip and target paths plus the
                // value 1, and any exception from extract also ends in false.
                MapInstaller mapInstaller = new MapInstaller(DetailMapsActivity.this.zipPath, DetailMapsActivity.this.targetPath, 1);
                mapInstaller.extract();
            } catch (Exception e) {
                // onPostExecute reports the failure and charges nothing.
                return success = false;
            }
            return success;
        }

        public void extractEntry(ZipFile zipfile, ZipEntry entry, String destinationPath) throws IOException {
            // Reject entries that point outside the destination folder
            String basePath = new File(destinationPath).getCanonicalPath();
            String entryPath = new File(destinationPath, entry.getName()).getCanonicalPath();
            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                throw new IOException("Zip entry outside target dir: " + entry.getName());
            }
            // Directory entries only create the folder. File entries below create their parent
            // first, because a file can appear before its folder entry or have no folder entry at
            // all.
            if (entry.isDirectory()) {
                ensureDirectory(new File(destinationPath, entry.getName()));
            } else {
                File destinationFile = new File(destinationPath, entry.getName());
                if (!destinationFile.getParentFile().exists()) {
                    ensureDirectory(destinationFile.getParentFile());
                }

                // Creates the entry's file without copying its content
                BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                // Opening the FileOutputStream creates the file, or truncates it if it already
                // exists.
                BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(destinationFile));
                dest.flush();
                dest.close();
                is.close();
            }

        }

        /**
         * A path that already exists passes, even if it is a regular file. A failed mkdirs throws
         * a RuntimeException, which the catch in doInBackground turns into false.
         */
        public void ensureDirectory(File f) {
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + f);
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismisses the spinner set by unzipMap before either outcome is reported.
            DetailMapsActivity.this.progressDialog.dismiss();
            // doInBackground returns only true or false, so unboxing here never meets null.
            if (result) {
                showInstallSuccess(DetailMapsActivity.this);
                // With 250 coins, a successful install leaves 150, which is written under key "id"
                // in the "Settings" preferences; apply writes to disk in the background.
                AdConfig.coins = AdConfig.coins - 100;
                SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("id", AdConfig.coins);
                editor.apply();
                Toast.makeText(DetailMapsActivity.this, "Save Success to Folder " + getString(R.string.app_name), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(DetailMapsActivity.this, "Install failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Takes a View parameter so that a layout onClick attribute can name it; it only closes this
     * screen.
     */
    public void keluar(View v) {
        finish();
    }

    /**
     * Open passes the activity to DetailMapLaunchListener, and Close uses DismissDialogListener;
     * the dialog can also be cancelled by tapping outside it.
     */
    public static void showInstallSuccess(DetailMapsActivity mapsActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mapsActivity);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
        builder.setTitle("Install Success!!");
        builder.setMessage("Please open or restart your MCPE");
        builder.setPositiveButton("Open", new DetailMapLaunchListener(mapsActivity));
        builder.setNegativeButton("Close", new DismissDialogListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
