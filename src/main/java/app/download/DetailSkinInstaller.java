package app.download;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.old.DetailSkinActivity;
import com.solvero.skincraft.ui.old.MainActivityOld.CloseDialogListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a skin image to mcpeDir + "/custom.png", then charges 50 coins and offers to open the
 * target package. If anything throws, coins stay unchanged and a toast replaces the dialog.
 */
public final class DetailSkinInstaller implements Runnable {
    public final DetailSkinActivity activity;
    public final String url;
    public final ProgressDialog dialog;

    public DetailSkinInstaller(DetailSkinActivity activity, String url, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Declared here so that a failure can close them and remove the partial file.
        BufferedInputStream bis = null;
        FileOutputStream os = null;
        File file = null;
        try {
            URL downloadUrl = new URL(url);
            URLConnection urlConnection = downloadUrl.openConnection();
            // Timeouts are in milliseconds: 15 s between reads and 30 s to connect.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream in = urlConnection.getInputStream();
            bis = new BufferedInputStream(in, 1024 * 5);


            // The file name is fixed, so each install overwrites the previous one and no folder
            // check is applied.
            file = new File(activity.mcpeDir + "/custom.png");
            os = new FileOutputStream(file);

            byte[] data = new byte[1024 * 5];

            int byteContent = 0;

            // read returns -1 only at end of stream. Only the bytes actually read are written.
            while ((byteContent = bis.read(data)) != -1)
                os.write(data, 0, byteContent);

            os.flush();
            os.close();
            bis.close();

            // Coins are charged only after the whole file is written. The charge is 50 here,
            // against 100 for behavior packs and maps.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdConfig.coins -= 50;
                    SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // The balance is kept under key "id" in "Settings". apply() writes
                    // asynchronously.
                    editor.putInt("id", AdConfig.coins);
                    editor.apply();
                    dialog.dismiss();
                    AlertDialog.Builder skinInstalled = new AlertDialog.Builder(activity);
                    // cancelable dialog with icon, title and message
                    skinInstalled.setCancelable(true);
                    skinInstalled.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
                    skinInstalled.setTitle("Install Success!!");
                    skinInstalled.setMessage("Please open or restart your MCPE");
                    skinInstalled.setInverseBackgroundForced(true);
                    // "Open" hands off to DetailSkinLaunchListener, which finishes the activity
                    // whatever it finds.
                    skinInstalled.setPositiveButton("Open", new DetailSkinLaunchListener(activity));
                    skinInstalled.setNegativeButton("Close", new CloseDialogListener());
                    skinInstalled.create().show();
                    // let the media scanner pick up the new file
                    Uri uri = Uri.fromFile(new File(activity.mcpeDir + "/custom.png"));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    activity.sendBroadcast(intent);
                }
            });

        } catch (final Exception e) {
            // A failed download closes its streams, removes the partial file, closes the dialog
            // and says so.
            DownloadFailure.report(activity, dialog, bis, os, file, "Download failed, no coins were used");
        }
    }
}
