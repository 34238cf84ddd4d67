/*
 * Shows a three-column grid of maps with a search box and a banner ad. When the device reports a
 * connected and available network, it shows a progress dialog, passes it to a load listener and an
 * error listener, and queues an AddonsRequest on the shared Volley queue. Otherwise it parses the
 * "Maps" array of the bundled skin_craft.json asset into mapList and binds a MapAdapter at once.
 * The activity publishes itself through the static instance field and keeps the list and adapter
 * in public fields. Each edit in the search box is passed to a new MapFilter over whatever adapter
 * is current.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;

import app.list.MapAdapter;
import list.MapFilter;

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

import app.download.MapListLoadListener;
import app.download.MapListErrorListener;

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

public class ListMapActivity extends AppCompatActivity {

	/**
	 * Overwritten on every onCreate, so it refers to whichever map list screen was created last;
	 * nothing in this class clears it.
	 */
	public static ListMapActivity instance;

	public RecyclerView recyclerView;
	public MapAdapter mapAdapter;
	public ArrayList<model.MapItem> mapList;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_map);
		instance = this;

		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		// Three columns per row; setHasFixedSize above tells the RecyclerView that adapter changes
		// do not alter its own size.
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(layoutManager);

		ImageView backButton = findViewById(R.id.imgback);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Created before either branch so the offline parser has a list to append to.
		mapList = new ArrayList<>();

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null NetworkInfo, meaning no default network, short-circuits to false without calling
		// into it and takes the bundled-asset branch.
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected()
				&& activeNetwork.isAvailable();

		if (isConnected) {
			ProgressDialog dialog = new ProgressDialog(ListMapActivity.this);
			dialog.setMessage("Loading...");
			dialog.show();

			// Both listeners receive this activity and the same dialog; in this branch onCreate
			// itself creates no adapter, so mapAdapter is left unset here.
			MapListLoadListener responseListener = new MapListLoadListener(this, dialog);
			MapListErrorListener errorListener = new MapListErrorListener(this, dialog);

			AddonsRequest addonsRequest = new AddonsRequest(responseListener, errorListener);
			VolleySingleton.getInstance(this).addToRequestQueue(addonsRequest);

		} else {
			try {
				String s = null;
				try {
					InputStream is = getAssets().open("skin_craft.json");
					// available() sizes the buffer for one read call, so the asset is taken in a
					// single read and then decoded as UTF-8.
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					s = new String(buffer, "UTF-8");
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				// The asset must hold a JSON object with a "Maps" array; each element needs an int
				// id and the strings name_map, map_url, view_map and des_map, since getInt and
				// getString throw JSONException on a missing key.
				JSONObject obj = new JSONObject(s);
				JSONArray m_jArry = obj.getJSONArray("Maps");

				// A JSONException on any element jumps to the catch and shows the exception in a
				// long toast. Example: with five entries and the third lacking des_map, two items
				// stay in mapList but no adapter is bound, so the grid stays empty.
				for (int i = 0; i < m_jArry.length(); i++) {
					JSONObject jo_inside = m_jArry.getJSONObject(i);
					model.MapItem mapItem = new model.MapItem();

					int id = jo_inside.getInt("id");
					mapItem.title = jo_inside.getString("name_map");
					mapItem.zipUrl = jo_inside.getString("map_url");
					mapItem.viewUrl = jo_inside.getString("view_map");
					mapItem.description = jo_inside.getString("des_map");
					mapList.add(mapItem);
				}

				// Reached only when the whole array parsed without error.
				mapAdapter = new MapAdapter(this, mapList);
				recyclerView.setAdapter(mapAdapter);

			} catch (JSONException e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}
		// Looked up after either branch, so the banner loads whether the list came from the
		// network or from the asset.
		RelativeLayout layAds = findViewById(R.id.layAds);

		// The banner provider is chosen by AdConfig.adNetwork, and an unmatched value shows no
		// banner. AdConfig.bannerSwitch must be exactly "1" for the primary IDs; any other value takes
		// the fallback IDs. APPLOVIN-D, IRON, GOOGLE-ADS and ALIEN-V have no fallback branch.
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
			case "APPLOVIN-D":
				AdLoader2.loadApplovinD(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
			case "STARTAPP":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadStartApp(this, layAds, AdConfig.backupAdNetwork, AdConfig.backupFallbackAdId);
				}
				break;
			case "FACEBOOK":
				if (AdConfig.bannerSwitch.equals("1")) {
					AdLoader2.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				} else {
					FallbackAdLoader.loadFacebook(this, layAds, AdConfig.backupAdNetwork, AdConfig.fallbackAdId, AdConfig.backupFallbackAdId);
				}
				break;
			case "IRON":
				AdLoader2.loadIron(this, layAds, AdConfig.backupAdNetwork, AdConfig.bannerId, AdConfig.backupBannerId);
				break;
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
		}

		EditText searchEditText = findViewById(R.id.edt_search_text);
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Whitespace-only input counts as empty: "  " trims to length 0 and filters with
				// "", while " ab" is passed as typed, untrimmed.
				if (s.toString().trim().length() == 0) {
					new MapFilter(mapAdapter).filter("");
				} else {
					new MapFilter(mapAdapter).filter(s);
				}
			}

			// Only onTextChanged drives filtering; this callback and afterTextChanged are required
			// by TextWatcher and left empty.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

}
