/*
 * Lists addons in a three-column grid with a search box and a banner. When a network connection is
 * up, it shows a progress dialog and queues an AddonsRequest on the shared request queue, passing
 * the dialog to the load and error listeners. Offline, it parses the bundled skin_craft.json asset
 * into AddonItem objects and sets a BehaviorAdapter directly. Every search keystroke runs a new
 * BehaviorFilter over whichever adapter the field holds at that moment.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import app.download.AddonListErrorListener;
import app.download.AddonListLoadListener;

import app.list.BehaviorAdapter;
import adapters.BehaviorFilter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import n2.AdLoader2;
import n2.FallbackAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AddonItem;
import network.AddonsRequest;
import network.VolleySingleton;

public class ListAddonsActivity extends AppCompatActivity {

    /**
     * Set on every onCreate and never cleared here, so it refers to the most recently created
     * screen even after that screen finishes.
     */
    public static ListAddonsActivity instance;
    public ArrayList<AddonItem> addons;
    public BehaviorAdapter adapter;
    public RecyclerView recyclerView;

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_addons);
        instance = this;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        
        ImageView backBtn = findViewById(R.id.imgback);
        backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        
        addons = new ArrayList<AddonItem>();

        // Online means there is an active network that reports both connected and available.
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as offline.
        ConnectivityManager manager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            isAvailable = true;
        }
        if (isAvailable) {
            // Network is present and connected
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            AddonListLoadListener listener =
                    new AddonListLoadListener(this, progressDialog);
            AddonListErrorListener errorListener =
                    new AddonListErrorListener(this, progressDialog);
            AddonsRequest addonsRequest =
                    new AddonsRequest(listener, errorListener);
            // The request runs asynchronously. onCreate goes on to the banner and search setup
            // without waiting, and this method never dismisses the dialog it handed to the
            // listeners.
            VolleySingleton.getInstance(this).addToRequestQueue(addonsRequest);
        } else {
            JSONArray addonsArray = null;
            String json = null;
            try {
                // The buffer is sized by available() and decoded as UTF-8. If opening or reading
                // the asset throws, json stays null and the parse below still runs.
                InputStream is = getAssets().open("skin_craft.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                // Entries are read from the "Addons" array. getString and getInt throw
                // JSONException on a missing key, which stops the loop, skips the adapter setup
                // and shows the exception text in a long toast.
                JSONObject obj = new JSONObject(json);
                addonsArray = obj.getJSONArray("Addons");
                for (int i = 0; i < addonsArray.length(); i++) {
                    JSONObject addonJson = addonsArray.getJSONObject(i);
                    AddonItem addonItem = new AddonItem();

                    // The id is read only so that a missing or non-numeric id fails the parse; its
                    // value is never stored.
                    addonJson.getInt("id");
                    addonItem.title = addonJson.getString("name_add");
                    addonItem.zipUrl = addonJson.getString("add_url");
                    addonItem.addBUrl = addonJson.getString("addB_url");
                    addonItem.addRUrl = addonJson.getString("addR_url");
                    addonItem.viewAdd = addonJson.getString("view_add");
                    addonItem.description = addonJson.getString("des_add");

                    addons.add(addonItem);
                }
                // The adapter is built only after every entry has parsed, so a partial list is
                // never shown.
                adapter = new BehaviorAdapter(this, addons);
                recyclerView.setAdapter(adapter);
            } catch(JSONException e){
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        
        
        RelativeLayout ly = findViewById(R.id.layAds);
        // Same banner selection as the skin detail screen: the network string picks the loader and
        // bannerSwitch "1" picks AdLoader2 over FallbackAdLoader.
        switch(AdConfig.adNetwork){
            case "ALIEN-M":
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
        
        EditText searchEditText = findViewById(R.id.edt_search_text);
        searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    // Whitespace-only input such as "   " trims to length 0 and is filtered as the
                    // empty string. Other input is passed untrimmed, so " axe" keeps its leading
                    // space. A new BehaviorFilter wraps the current adapter on every change.
                    if (text.toString().trim().length() == 0) {
                        new BehaviorFilter(adapter)
                                .filter("");
                    } else {
                        new BehaviorFilter(adapter)
                                .filter(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
    }
}
