/*
 * Entry screen that starts the ad SDKs and then either requests the addon list or, when offline,
 * offers to close or reload. Online, an AddonsRequest goes on the shared Volley queue with
 * SplashLoadCallback and SplashErrorCallback, each built with this activity. Offline, a dialog
 * wires Close to SplashFinishListener and Reload to SplashStartListener. startDelayedNavigation is
 * the timed move to MainActivityNew, and onCreate here does not call it.
 */
package com.solvero.skincraft.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.MainActivityNew;

import app.ui.callbacks.SplashErrorCallback;
import app.ui.callbacks.SplashFinishListener;
import callbacks.SplashLoadCallback;
import app.ui.callbacks.SplashStartListener;

import ads.AdsInitializer;

import network.AddonsRequest;
import network.VolleySingleton;

public class SplashActivity extends AppCompatActivity {

    public static final int initialState = 0;

    //  Waits two seconds, then opens the main screen.
    public final void startDelayedNavigation() {
        // Runs 2000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish has any
        // effect.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent intent = new Intent(getBaseContext(), MainActivityNew.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        }.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The ad SDKs are initialized before the network check, so this happens on both paths.
        AdsInitializer.initialize(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Offline means there is no active network, or the active one is not both connected and
        // available.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {

            AddonsRequest stringRequest = new AddonsRequest(
                    new SplashLoadCallback(this),
                    new SplashErrorCallback(this));

            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);

        } else {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // The dialog is cancelable, so Back can dismiss it without either button. The splash
            // then simply stays on screen.
            alert.setCancelable(true);
            alert.setIcon(R.drawable.ic_baseline_network_check_24);
            alert.setTitle("Bad Connection");
            alert.setMessage("No internet access, please activate the internet to use the app!");
            alert.setInverseBackgroundForced(true);
            alert.setPositiveButton("Close", new SplashFinishListener(this));
            alert.setNegativeButton("Reload", new SplashStartListener(this));
            alert.create().show();
        }
    }
}
