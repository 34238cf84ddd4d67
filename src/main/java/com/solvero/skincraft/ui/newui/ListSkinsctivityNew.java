/*
 * Shows a three-column grid of skins with an in-layout search box, a toolbar search action and a
 * banner ad slot. With a connected and available network it shows a progress dialog and queues an
 * AddonsRequest whose skin listeners receive this activity and that dialog. Without one it reads
 * the "Skin" array from the same bundled skin_craft.json asset used for maps and sets a
 * SkinListAdapter on the grid. Both search inputs funnel into SkinFilter over the current adapter
 * field, and the ad slot is filled once from AdConfig values.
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

import model.SkinItem;

import f5.SkinErrorListener;
import f5.SkinResponseListener;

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

import app.skins.SkinFilter;
import app.skins.SkinListAdapter;

public class ListSkinsctivityNew extends AppCompatActivity {
    /**
     * Starts empty in onCreate and, in this class, is filled only from the asset on the offline
     * path, keeping the asset's order.
     */
    public ArrayList<SkinItem> skins;
    public RecyclerView recyclerView;
    /**
     * Assigned here only when the whole offline list parses; both search handlers read it at the
     * moment text changes.
     */
    public SkinListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skins_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The action bar calls that follow depend on this toolbar being registered first.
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
        setTitle(getString(R.string.list_skins));
        recyclerView = findViewById(R.id.recyclerView);
        // Declares that item changes never resize the RecyclerView itself, which lets it avoid
        // relayout on adapter updates.
        recyclerView.setHasFixedSize(true);
        // Three columns here, against two on the map screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        ImageView imgback =findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        skins = new ArrayList<>();
        // A missing active network, or one that is not both connected and available, sends control
        // to the asset branch.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected()
                && activeNetwork.isAvailable();
        if (isConnected) {

            // This dialog is handed to both listeners; nothing in this class dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            SkinResponseListener responseListener=new SkinResponseListener(this, progressDialog);
            SkinErrorListener errorListener=new SkinErrorListener(this, progressDialog);
            AddonsRequest stringRequest = new AddonsRequest( responseListener, errorListener);
            // Added to the shared Volley queue and processed asynchronously, so onCreate finishes
            // its setup before any reply arrives.
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            try {
                String JSON_STRING = null;
                try {
                    InputStream is = this.getAssets().open("skin_craft.json");
                    // Reads the asset in one shot: a buffer of available() bytes, one read call,
                    // then UTF-8 decoding.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    JSON_STRING = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    // The failure is only logged; parsing still proceeds with JSON_STRING left
                    // null.
                    ex.printStackTrace();
                }

                JSONObject jobject = new JSONObject(JSON_STRING);
                // Skins live under the "Skin" key of the asset, while the map screen reads "Maps"
                // from the same file.
                JSONArray objArray = jobject.getJSONArray("Skin");

                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    SkinItem sk = new SkinItem();
                    // the id is required but not stored
                    obj.getInt("id");
                    // Each entry needs name_skin, skin_url and view_skin as well as id; a missing
                    // or mistyped key throws JSONException and stops the loop at that entry.
                    sk.name = obj.getString("name_skin");
                    sk.url = obj.getString("skin_url");
                    sk.viewUrl = obj.getString("view_skin");
                    skins.add(sk);
                }
                // Reached only when every entry parsed; on a JSONException partway, the earlier
                // items remain in skins but no adapter is set and a toast shows the exception.
                adapter = new SkinListAdapter(this, skins);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        RelativeLayout layAds=findViewById(R.id.layAds);

        // No default branch, so an unlisted adAdNetwork value leaves the ad slot untouched.
        switch (AdConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                break;
            case "ALIEN-M":
                // bannerSwitch "1" routes to AdLoader2, anything else to FallbackAdLoader with the
                // fallback ids; the networks without an if here ignore the switch entirely.
                if(AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadAlienM(this,layAds, AdConfig.backupAdNetwork,AdConfig.backupBannerId);
                }else{
                    FallbackAdLoader.loadAlienM(this,layAds, AdConfig.backupAdNetwork,AdConfig.fallbackAdId,AdConfig.backupFallbackAdId);
                }
                break;

            case "IRON":
                AdLoader2.loadIron(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadAdmob(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId, AdConfig.admobExtra1,AdConfig.admobExtra2,AdConfig.admobExtra3,AdConfig.admobExtra4,AdConfig.admobExtra5);
                }else {
                    FallbackAdLoader.loadAdmob(this,layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId,AdConfig.backupFallbackAdId, AdConfig.admobExtra1,AdConfig.admobExtra2,AdConfig.admobExtra3,AdConfig.admobExtra4,AdConfig.admobExtra5);
                }


                break;
            case "FACEBOOK":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadFacebook(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                }else{
                    FallbackAdLoader.loadFacebook(this,layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId,AdConfig.backupFallbackAdId);
                }

                break;
            case "APPLOVIN-M":
                if(AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadApplovinM(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                }else {
                    FallbackAdLoader.loadApplovinM(this,layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId,AdConfig.backupFallbackAdId);
                }

                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this,layAds, AdConfig.backupAdNetwork, AdConfig.bannerId,AdConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AdConfig.bannerSwitch.equals("1")){
                    AdLoader2.loadStartApp(this,layAds, AdConfig.backupAdNetwork,AdConfig.backupBannerId);
                }else{
                    FallbackAdLoader.loadStartApp(this,layAds, AdConfig.backupAdNetwork,AdConfig.backupFallbackAdId);
                }

                break;
        }
        EditText searchText=findViewById(R.id.edt_search_text);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only input is normalised to "", while non-blank input keeps its
                // spaces, so " steve" is filtered including the leading space. Each keystroke
                // creates a fresh SkinFilter.
                if (s.toString().trim().length() == 0) {
                    new SkinFilter(adapter).filter("");
                } else {
                    new SkinFilter(adapter).filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action from menu_search; the SearchView is a second input alongside the
        // in-layout EditText and uses the same filtering rule.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Links the view to this activity's searchable configuration through SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_skins));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, so filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Same rule as the EditText watcher: blank text becomes "", any other query is
                // filtered as typed.
                if (query.trim().length() == 0) {
                    new SkinFilter(adapter).filter("");
                } else {
                    new SkinFilter(adapter).filter(query);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

        // True makes the inflated menu, and so the search action, appear.
        return true;
    }
}
