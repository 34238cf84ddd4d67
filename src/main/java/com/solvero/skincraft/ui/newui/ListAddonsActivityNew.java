/*
 * Lists add-ons in a three-column grid, with a search box that filters as the user types. With a
 * live connection, the list is requested through the shared Volley queue. AddonsLoadListener and
 * AddonsErrorListener then receive the response together with the progress dialog. Offline, the
 * list is parsed from the bundled skin_craft.json asset and an AddonListAdapter is attached
 * directly. Each change in either search input builds a new AddonsFilter around the current
 * adapter. A banner chosen by AdConfig fills the layAds container.
 */
package com.solvero.skincraft.ui.newui;

import config.AdConfig;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import model.AddonItem;

import f5.AddonsErrorListener;
import f5.AddonsLoadListener;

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

import app.skins.AddonListAdapter;
import app.skins.AddonsFilter;

public class ListAddonsActivityNew extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AddonListAdapter adapter;
    public ArrayList<AddonItem> addons;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_addons_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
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
        setTitle(getString(R.string.list_addons));

        recyclerView = findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout on updates.
        recyclerView.setHasFixedSize(true);

        // A span count of 3 lays items out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addons = new ArrayList<>();


        // Counts as online only when an active network exists and reports both connected and
        // available; no active network (null) counts as offline.
        boolean isConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            isConnected = true;
        }
        if(isConnected){
            // The dialog is created here but passed to both listeners, which receive the
            // asynchronous result. On this path the adapter is not set anywhere in this method.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            // Show progress dialog
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.show();
            AddonsLoadListener loadListener = new AddonsLoadListener(this,progressDialog);
            AddonsErrorListener errorListener = new AddonsErrorListener(this, progressDialog);
            AddonsRequest stringRequest = new AddonsRequest(loadListener, errorListener);

            VolleySingleton
                    .getInstance(this)
                    .addToRequestQueue(stringRequest);


        }
        else {
            try {
                String json = null;
                // The buffer is sized by available(), filled with one read call, then decoded as
                // UTF-8.
                try {
                    InputStream is = getAssets().open("skin_craft.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Expects a top-level object with an "Addons" array whose entries carry the keys
                // read below. A missing key or wrong type throws JSONException, which aborts the
                // loop before any adapter is set and shows the error text in a toast.
                JSONObject obj = new JSONObject(json);
                JSONArray array = obj.getJSONArray("Addons");



                for(int i = 0; i < array.length(); i++) {
                    JSONObject value = array.getJSONObject(i);
                    AddonItem item = new AddonItem();

                    // The result is discarded, but getInt still throws if "id" is missing or not
                    // numeric, so every entry needs one.
                    value.getInt("id");
                    item.title = value.getString("name_add");
                    item.zipUrl = value.getString("add_url");
                    item.addBUrl = value.getString("addB_url");
                    item.addRUrl = value.getString("addR_url");
                    item.viewAdd = value.getString("view_add");
                    item.description = value.getString("des_add");

                    addons.add(item);
                }
                // The adapter is built only after every entry parsed, so a partial list is never
                // shown.
                adapter = new AddonListAdapter(ListAddonsActivityNew.this, addons);

                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // Uses the same network-to-loader mapping as DetailSkinActivityNew's banner switch,
        // including the bannerSwitch rule.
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

        EditText searchText = findViewById(R.id.edt_search_text);
        // Only onTextChanged acts. Input that is empty or all spaces, such as "   ", filters with
        // "" to reset the list. Any other text is passed untrimmed, so "  ab " reaches the filter
        // with its spaces.
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s)
            {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
                if (s.toString().trim().length()==0) {
                    new AddonsFilter(adapter).filter("");
                } else {
                    new AddonsFilter(adapter).filter(s);
                }

            }


        });

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_addons));
        // Same rule as the text field: whitespace-only queries filter with "". Queries are handled
        // as they are typed, and submitting does nothing more.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.trim().length()==0) {
                    new AddonsFilter(adapter).filter("");
                } else {
                    new AddonsFilter(adapter).filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's own handling.
                return false;
            }

        });

        return true;
    }
}
