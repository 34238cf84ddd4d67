/*
 * Shows a three-column grid of MoreItem entries with a back button and a banner ad. When the
 * device reports a network that is active, connected and available, it shows a progress dialog and
 * queues an AddonsRequest on the shared Volley queue. That request is built with MoreLoadCallback
 * and MoreErrorCallback, and both receive this activity and the dialog. With no such network, the
 * activity parses the bundled skin_craft.json itself, fills moreItems and attaches a MoreAdapter.
 * After either branch, it picks the banner loader from static AdConfig values.
 */
package com.solvero.skincraft.ui;

import config.AdConfig;

import app.list.MoreAdapter;
import model.MoreItem;
import app.ui.callbacks.MoreErrorCallback;
import app.ui.callbacks.MoreLoadCallback;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import n2.AdLoader2;
import n2.FallbackAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.AddonsRequest;
import network.VolleySingleton;

public class ListMoreActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * Holds MoreItem objects in the order they appear in the file. It stays empty until the
     * offline parse runs, and the online branch in this method never adds to it.
     */
    public ArrayList moreItems;
    /**
     * Assigned only on the offline branch, and only after every entry has parsed without error.
     */
    public MoreAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        recyclerView = findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        // Three columns, so seven items, for example, fill rows of 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        moreItems = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass. A null active network, as with no link at all, counts as
        // offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            // The dialog is handed to both callbacks and never dismissed in this method, so
            // closing it is left to whichever callback runs.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            AddonsRequest stringRequest = new AddonsRequest(
                    new MoreLoadCallback(this, progressDialog),
                    new MoreErrorCallback(this, progressDialog));

            // The request is queued asynchronously, so onCreate returns before any response
            // arrives.
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);

        } else {
            // Offline: read the list bundled in the assets.
            String json = null;
            try {
                InputStream is = getAssets().open("skin_craft.json");

                // available() sizes the buffer, a single read fills it, and the bytes are then
                // decoded as UTF-8.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

            } catch (IOException ex) {
                // A read failure is only logged, which leaves json null for the parse below.
                ex.printStackTrace();
            }

            try {
                JSONObject obj = new JSONObject(json);
                // Expects a root object whose "More" array holds objects with an int id and string
                // title, image and link.
                JSONArray m_jArry = obj.getJSONArray("More");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    MoreItem item = new MoreItem();
                    // A missing or mistyped key throws JSONException, which is caught below. Items
                    // added before the failing entry stay in moreItems, but the adapter is never
                    // set, so the grid stays empty.
                    item.id = jo_inside.getInt("id");
                    item.title = jo_inside.getString("title");
                    item.image = jo_inside.getString("image");
                    item.link = jo_inside.getString("link");
                    moreItems.add(item);
                }

                adapter = new MoreAdapter(this, moreItems);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                // The toast shows the exception text itself.
                Toast.makeText(ListMoreActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // Each loader below places its banner in this container.
        RelativeLayout layAds = findViewById(R.id.layAds);

            // Ads load on both branches, whatever the connection. The provider is matched as an
            // exact string, and an unknown value loads nothing. For the providers with a branch,
            // bannerSwitch "1" uses AdLoader2 with the primary ids. Any other value uses
            // FallbackAdLoader with the fallback ids.
            switch (AdConfig.adNetwork){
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
                default:
                    break;
        }
    }
}
