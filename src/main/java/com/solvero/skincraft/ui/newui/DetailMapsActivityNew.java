/*
 * Shows one map's detail page and lets the user download or install its archive for 100 coins.
 * onCreate reads the title, description URL and download URL from static fields of
 * AdRevenueListener, picks a banner loader from AdConfig and wires the download and install
 * buttons. The download button runs DownloadZipTask, which saves the archive into zipDir. Before
 * Android R, the install button runs DownloadAndInstallTask, which saves to zipPath and then
 * starts UnzipTask to extract into extractDir. Every task shares the progressDialog field, and
 * coins are taken only in the onPostExecute of DownloadZipTask or UnzipTask after success, then
 * persisted.
 */
package com.solvero.skincraft.ui.newui;

import common.MapInstaller;
import config.AdRevenueListener;
import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import dialog.DialogBuilder;
import listeners.InstallSuccessListener;
import listeners.OpenAppListener;

import n2.AdLoader2;
import n2.FallbackAdLoader;

/**
 * The fields the tasks share are declared near the bottom of the class, and onCreate assigns them
 * before any button can be clicked.
 */
public class DetailMapsActivityNew extends AppCompatActivity {

    /**
     * Comes from the launching intent's "position" extra, else from saved state, else defaults to
     * 1.
     */
    public int position;
    public WebView webView;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity can restore it, but only when its intent carries no
        // extras, because onCreate checks extras first.
        outState.putInt("position", position);
    }

    /**
     * Closes the page. It takes a View so that its signature matches a click handler.
     */
    public void keluar(View v) {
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
            public void onClick(View v) {
                finish();
            }
        });
        // mapTitle is shared static state that also names the saved zip file and the extraction
        // folder, so it has to be set before this activity starts.
        setTitle(AdRevenueListener.mapTitle);
        Bundle extras = getIntent().getExtras();
        // Intent extras win over saved state. A relaunch with extras {position=3} gives 3 even if
        // 5 was saved, and with no extras and no saved state the value is 1.
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }
        // On API 30 (R) and later both folders are the public Downloads directory. Earlier,
        // worldsDir is the minecraftWorlds folder and zipDir is a folder named after the app_name
        // string in the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            worldsDir  = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            zipDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            worldsDir  = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            zipDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Created up front so that later writes into these folders have an existing parent.
        if (!worldsDir.exists()) {
            worldsDir.mkdirs();
        }
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        // Container that receives whichever banner the switch below loads.
        RelativeLayout layAds = findViewById(R.id.layAds);
        // adNetwork must not be null, because a switch on a null String throws
        // NullPointerException. An unrecognised value loads no ad.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                // A bannerSwitch of "1" uses the primary ids, and any other value uses the fallback
                // loader with the fallback ids. IRON, GOOGLE-ADS, APPLOVIN-D and ALIEN-V have no
                // fallback branch.
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }  else {
                    FallbackAdLoader.loadAdmob(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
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
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                }  else {
                    FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AdConfig.bannerSwitch.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
                }  else {
                    FallbackAdLoader.loadAlienM(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
                }
                break;
            default:
                break;
        }

        // The same coin-gated download listener is set in both branches; the version check only
        // changes the install button further down.
        Button downloadButton = findViewById(R.id.tb_download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 100 coins are required, but they are only checked here. DownloadZipTask
                    // subtracts them after a successful download, so a failed download costs
                    // nothing.
                    if (AdConfig.coins >= 100) {
                        // An AsyncTask runs only once, so a used one is replaced
                        if (downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                            downloadTask = new DownloadZipTask();
                        }
                        // downloadUrl is read at click time, so the assignment further down in
                        // onCreate is already in place by the first click.
                        downloadTask.execute(downloadUrl);
                    } else {
                        // Not enough coins: the dialog's watch-ads button opens RewardActivityNew.
                        DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                        box.setTitle(getString(R.string.no_coins));
                        box.setMessage(getString(R.string.no_coins_description));
                        box.setPositiveButton(getString(R.string.watch_ads));
                        box.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                                final Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                // Finishes this page, so leaving the reward screen does not come
                                // back here.
                                finish();
                            }
                        };
                        box.show();
                    }
                }
            });
        } else {
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the listener above.
                    if (AdConfig.coins >= 100) {
                        // An AsyncTask runs only once, so a used one is replaced
                        if (downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                            downloadTask = new DownloadZipTask();
                        }
                        downloadTask.execute(downloadUrl);
                    } else {
                        DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                        box.setTitle(getString(R.string.no_coins));
                        box.setMessage(getString(R.string.no_coins_description));
                        box.setPositiveButton(getString(R.string.watch_ads));
                        box.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                                final Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        box.show();
                    }
                }
            });
        }
        // Copied once per onCreate. A change to mapDownloadUrl later is not seen by this page.
        downloadUrl = AdRevenueListener.mapDownloadUrl;
        // A single fixed file in the storage root, written by every install download. It is
        // separate from the "<mapTitle>.zip" file that the download button writes into zipDir.
        zipPath = Environment.getExternalStorageDirectory() + "/" + "DownloadedZip";
        // Extraction goes into a subfolder of minecraftWorlds named after mapTitle.
        extractDir = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + AdRevenueListener.mapTitle + "/";
        // Both tasks must exist before any click, since the listeners call getStatus on them
        // before deciding whether to replace them.
        installTask = new DownloadAndInstallTask();
        downloadTask = new DownloadZipTask();

        final Button installButton = findViewById(R.id.tb_install);
        // On R and later, a user with enough coins only gets the failed_install dialog and no task
        // starts. Below R the listener runs DownloadAndInstallTask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coins are checked but not spent on this path.
                    if (AdConfig.coins >= 100) {
                        final DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                        box.setTitle(getString(R.string.failed_install));
                        box.setMessage(getString(R.string.failed_install_description));
                        box.setPositiveButton(getString(R.string.close));
                        box.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                            }

                        };
                        box.show();
                    } else {
                        DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                        box.setTitle(getString(R.string.no_coins));
                        box.setMessage(getString(R.string.no_coins_description));
                        box.setPositiveButton(getString(R.string.watch_ads));
                        box.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                                final Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        box.show();
                    }
                }
            });
        } else {
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the chain DownloadAndInstallTask, then unzipAndInstall, then
                    // UnzipTask. Coins are spent only if UnzipTask succeeds.
                    if (AdConfig.coins >= 100) {
                        // An AsyncTask runs only once, so a used one is replaced
                        if (installTask.getStatus() != AsyncTask.Status.PENDING) {
                            installTask = new DownloadAndInstallTask();
                        }
                        installTask.execute(downloadUrl);
                    } else {
                        DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                        box.setTitle(getString(R.string.no_coins));
                        box.setMessage(getString(R.string.no_coins_description));
                        box.setPositiveButton(getString(R.string.watch_ads));
                        box.positiveListener = new DialogBuilder.ButtonClickListener() {
                            @Override
                            public void onClick(DialogBuilder dialog) {
                                dialog.dismiss();
                                final Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        box.show();
                    }
                }
            });
        }
        final TextView textView = findViewById(R.id.txt_judul);
        textView.setText(AdRevenueListener.mapTitle);
        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // mapDescription is loaded as a URL, so it must hold a page address rather than plain
        // text.
        webView.loadUrl(AdRevenueListener.mapDescription);

    }

    /**
     * Downloads the archive to zipPath behind a horizontal progress dialog, and on success hands
     * off to unzipAndInstall. The outcome reaches onPostExecute through the result field, because
     * doInBackground always returns null.
     */
    public final class DownloadAndInstallTask extends AsyncTask<String, String, Object> {
        /**
         * Stays "" until doInBackground sets it to "true" or "false".
         */
        public String result = "";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Each task's onPreExecute replaces the shared progressDialog field. onProgressUpdate
            // and onPostExecute then act on whatever dialog that field holds.
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Object doInBackground(String... params) {
            // Declared here so that a failure can close them.
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length from this connection is the denominator of the progress percentage.
                int fileLength = connection.getContentLength();
                // The bytes are read through url.openStream() rather than from the connection
                // opened above.
                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(zipPath);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is worked out in long so that total*100 cannot overflow int
                    // on large files. For example, 512000 of 1024000 bytes gives 51200000/1024000
                    // = 50. It is sent as a String because String is the task's progress type.
                    publishProgress(""+(int)(total*100/fileLength));
                    output.write(data, 0, count);
                }
                // The success path closes both streams itself; the catch below uses closeQuietly
                // for streams left open by a failure.
                output.close();
                input.close();
                result = "true";
            } catch (Exception e) {
                // Any failure, including network, I/O or URL errors, is recorded as "false". In
                // that case onPostExecute says so and skips extraction and the coin deduction.
                result = "false";
                closeQuietly(input, output);
            }
            // Always null; onPostExecute reads this.result, not its parameter.
            return null;
        }

        @Override
        public final void onProgressUpdate(String... values) {
            // Update the progress bar
            Log.d("ANDRO_ASYNC", values[0]);
            // Parses the string back to an int, which fits the dialog's default 0 to 100 range.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        public final void onPostExecute(Object result) {
            // Dismissed before unzipAndInstall puts a new spinner dialog into the same field.
            progressDialog.dismiss();
            if (this.result.equalsIgnoreCase("true")) {
                try {
                    // UnzipTask.onPostExecute reports the outcome and deducts the coins.
                    unzipAndInstall();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(DetailMapsActivityNew.this, "Download failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Called from DownloadAndInstallTask.onPostExecute on the main thread, where AsyncTask.execute
     * has to be called. The spinner dialog it stores in progressDialog is dismissed by
     * UnzipTask.onPostExecute.
     */
    public final void unzipAndInstall() throws IOException {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Passes zipPath as args[0] and extractDir as args[1], the order UnzipTask casts them in.
        new UnzipTask().execute(zipPath, extractDir);

    }

    /**
     * Same download loop as DownloadAndInstallTask, but the archive goes to zipDir and success
     * ends with a dialog and the coin charge instead of extraction.
     */
    public final class DownloadZipTask extends AsyncTask<String, String, Object> {

        /**
         * Carries the outcome from doInBackground to onPostExecute. It starts as "" and becomes
         * "true" or "false".
         */
        public String result = "";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Object doInBackground(String... params) {
            // Declared here so that a failure can close them.
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                input = new BufferedInputStream(url.openStream());
                // The archive is saved as "<mapTitle>.zip" inside zipDir.
                output = new FileOutputStream(zipDir + "/" + AdRevenueListener.mapTitle + ".zip");
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress(""+(int)(total*100/fileLength));
                    output.write(data, 0, count);
                }
                output.close();
                input.close();
                result = "true";
            } catch (Exception e) {
                result = "false";
                closeQuietly(input, output);
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... values) {
            // Update the progress bar
            Log.d("ANDRO_ASYNC", values[0]);
            // Acts on the dialog this task's onPreExecute put in the shared field.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        public final void onPostExecute(Object result) {
            progressDialog.dismiss();
            if (this.result.equalsIgnoreCase("true")) {
                final DialogBuilder box = new DialogBuilder(DetailMapsActivityNew.this);
                box.setTitle(getString(R.string.download_succes));
                // The app name is appended directly to the description, so any separator has to be
                // part of the description string.
                box.setMessage(getString(R.string.download_succes_description) + getString(R.string.app_name));
                box.setPositiveButton(getString(R.string.close));
                box.positiveListener = new DialogBuilder.ButtonClickListener() {
                    @Override
                    public void onClick(DialogBuilder dialog) {
                        dialog.dismiss();
                    }
                };
                box.show();
                // Subtracts then persists under key "id" in the "Settings" preferences. A balance
                // of 250 becomes 150 and is stored with apply(), which writes asynchronously.
                AdConfig.coins = AdConfig.coins - 100;
                SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                editor.putInt("id", AdConfig.coins);
                editor.apply();
            } else {
                Toast.makeText(DetailMapsActivityNew.this, "Download failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shared by all three tasks and by unzipAndInstall. Each replaces it before showing and
     * dismisses the current one when done.
     */
    public ProgressDialog progressDialog;
    public DownloadAndInstallTask installTask;
    public DownloadZipTask downloadTask;
    /**
     * Set from AdRevenueListener.mapDownloadUrl in onCreate and passed as params[0] to both
     * download tasks.
     */
    public String downloadUrl;
    public File worldsDir ;
    public File zipDir ;
    /**
     * Download target of DownloadAndInstallTask and source archive for UnzipTask.
     */
    public String zipPath;
    /**
     * Destination folder named after mapTitle under minecraftWorlds. It is used both as the
     * UnzipTask argument and by MapInstaller.
     */
    public String extractDir;
    public static final int DEFAULT_FLAG = 0x000;

    /**
     * Closes whichever streams are non-null and swallows IOException. Null covers a failure before
     * a stream opened; for example, a malformed URL leaves both null and nothing is closed.
     */
    static void closeQuietly(InputStream input, OutputStream output) {
        try {
            if (output != null) output.close();
            if (input != null) input.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Expects args[0] as the zip path and args[1] as the destination directory, both Strings. It
     * returns Boolean success, which onPostExecute reports after closing the dialog; only a
     * success deducts the coins.
     */
    public final class UnzipTask extends AsyncTask<Object, Void, Object> {

        @Override
        public final Object doInBackground(Object... args) {
            // Stays true only if opening the archive, extracting every entry and the MapInstaller
            // step all complete without an exception.
            boolean success;
            String zipFilePath = (String) args[0];
            String destDirPath = (String) args[1];

            try {
                File zipFile = new File(zipFilePath);


                success = true;

                ZipFile zip;

                // Throws if the file is missing or not a zip archive, and the outer catch turns
                // that into failure.
                zip = new ZipFile(zipFile);


                // Iterate over the contents of the ZIP archive
                try {
                    // A throw from any entry stops the loop. The finally block still closes the
                    // archive, and the outer catch records failure.
                    for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                        ZipEntry entry = entries.nextElement();

                        extractEntry(zip, entry, destDirPath);
                    }
                } finally {
                    zip.close();
                }
                // Reads the fields zipPath and extractDir directly rather than args. They hold the
                // same values when the task is started by unzipAndInstall.
                MapInstaller installer = new MapInstaller(zipPath, extractDir, 1);
                installer.extract();
            } catch (Exception e) {
                success = false;
            }

            // Boxed to Boolean, which onPostExecute casts back.
            return success;
        }

        @Override
        public final void onPostExecute(Object result) {
            progressDialog.dismiss();
            // The cast relies on doInBackground always returning a Boolean.
            if ((Boolean) result) {
                showInstallSuccessDialog(DetailMapsActivityNew.this);
                // Coins are deducted and persisted only after a successful install, under key
                // "id" in the "Settings" preferences. A failure leaves the balance unchanged.
                AdConfig.coins = AdConfig.coins - 100;
                SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                editor.putInt("id", AdConfig.coins);
                editor.apply();
            } else {
                Toast.makeText(DetailMapsActivityNew.this, "Install failed, no coins were used", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * A directory entry becomes a directory. A file entry gets its parent folders created,
         * then an input stream on the entry and a FileOutputStream on the target are opened and
         * closed; opening the FileOutputStream creates or truncates the file.
         */
        public static void extractEntry(ZipFile zipFile, ZipEntry entry, String destDirPath) throws IOException {
            // Recursively create the destination directories, if necessary
            if (entry.isDirectory()) {
                // Throws if the entry name resolves outside the destination, which makes UnzipTask
                // report failure.
                File dir = resolveEntry(destDirPath, entry.getName());
                ensureDir(dir);
                return;
            }

            // Create the file in the destination directory
            File file = resolveEntry(destDirPath, entry.getName());
            // Needed because archives need not list directory entries before the files inside
            // them.
            if (!file.getParentFile().exists()) {
                ensureDir(file.getParentFile());
            }

            InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));

            os.flush();
            os.close();
            is.close();
        }

        /**
         * Canonical paths resolve ".." and symbolic links before comparing. With base /sdcard/w/M,
         * the name "a/b.dat" gives /sdcard/w/M/a/b.dat and is accepted, while "../x" gives
         * /sdcard/w/x and throws. The appended separator stops /sdcard/w/M2/a from passing as
         * inside /sdcard/w/M.
         */
        private static File resolveEntry(String destDirPath, String name) throws IOException {
            File dir = new File(destDirPath);
            File file = new File(dir, name);
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + name);
            }
            return file;
        }

        /**
         * Does nothing if the folder exists. It throws RuntimeException rather than IOException,
         * which the catch (Exception) in doInBackground still turns into failure.
         */
        public static void ensureDir(File f) {
            if (!f.exists()) {
                if (!f.mkdirs()) {
                    throw new RuntimeException("Can not create dir " + f);
                }
            }
        }
    }

    /**
     * Built from a static method with the activity passed in. The close button goes to
     * InstallSuccessListener and the open-app button to OpenAppListener, both given this activity.
     */
    public static void showInstallSuccessDialog(final DetailMapsActivityNew activity) {
        final DialogBuilder box = new DialogBuilder(activity);
        box.setTitle(activity.getString(R.string.install_succes));
        box.setMessage(activity.getString(R.string.install_succes_description));
        box.setPositiveButton(activity.getString(R.string.close));
        box.setNegativeButton(activity.getString(R.string.openapp));
        box.positiveListener = new InstallSuccessListener(activity);
        box.negativeListener = new OpenAppListener(activity);
        box.show();

    }
}
