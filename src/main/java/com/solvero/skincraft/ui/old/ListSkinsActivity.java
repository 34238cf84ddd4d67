/*
 * Lists skins in a three-column grid with search and a banner, in the same flow as the map list
 * but with skin types. When the device is connected, it shows a progress dialog, hands it to
 * SkinSuccessListener and SkinErrorListener, and queues an AddonsRequest built with them. Offline,
 * it reads the "Skin" array of the bundled skin_craft.json into skinList and binds a SkinAdapter
 * directly. The static instance field and the public list and adapter fields expose this screen's
 * state, and each search edit goes through a new SkinFilter.
 */
package com.solvero.skincraft.ui.old;

import config.AdConfig;

import app.list.SkinAdapter;
import app.list.SkinFilter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import model.SkinItem;

import app.download.SkinSuccessListener;
import app.download.SkinErrorListener;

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

public class ListSkinsActivity extends AppCompatActivity {

	/**
	 * Reassigned on every onCreate, so it points at the most recently created skin list screen.
	 */
	public static ListSkinsActivity instance;

	public RecyclerView recyclerView;
	public SkinAdapter skinAdapter;
	public ArrayList<SkinItem> skinList;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_skins);

		instance = this;

		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(layoutManager);

		ImageView backButton = findViewById(R.id.imgback);
		// Closing the activity is the only action of the back image.
		backButton.setOnClickListener(view -> finish());

		skinList = new ArrayList<>();

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// All three checks must pass; with no default network the NetworkInfo is null and the
		// asset branch runs.
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected()
				&& activeNetwork.isAvailable();

		if (isConnected) {

			ProgressDialog dialog = new ProgressDialog(ListSkinsActivity.this);
			dialog.setMessage("Loading...");
			dialog.show();

			// The dialog shown above goes to both listeners; nothing in this branch of onCreate
			// dismisses it or creates skinAdapter.
			SkinSuccessListener responseListener = new SkinSuccessListener(this, dialog);
			SkinErrorListener errorListener = new SkinErrorListener(this, dialog);

			AddonsRequest addonsRequest = new AddonsRequest(responseListener, errorListener);
			VolleySingleton.getInstance(this).addToRequestQueue(addonsRequest);

		} else {
			try {
				String s = null;
				try {
					// Both list screens read this same asset; this one takes its "Skin" array.
					InputStream is = getAssets().open("skin_craft.json");
					int size = is.available();
					byte[] buffer = new byte[size];
					// One read into a buffer sized by available() captures the asset before it is
					// decoded as UTF-8.
					is.read(buffer);
					is.close();
					s = new String(buffer, "UTF-8");
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				JSONObject obj = new JSONObject(s);
				JSONArray m_jArry = obj.getJSONArray("Skin");

				// Each element needs an int id and the strings name_skin, skin_url and view_skin;
				// a missing key throws JSONException, which skips the adapter binding and shows
				// the exception text in a long toast. Example: with four entries and the last
				// lacking skin_url, three items are added to skinList but the grid shows nothing.
				for (int i = 0; i < m_jArry.length(); i++) {
					JSONObject jo_inside = m_jArry.getJSONObject(i);

					SkinItem skinItem = new SkinItem();

					int id = jo_inside.getInt("id");
					skinItem.name = jo_inside.getString("name_skin");
					skinItem.url = jo_inside.getString("skin_url");
					skinItem.viewUrl = jo_inside.getString("view_skin");
					skinList.add(skinItem);
				}

				// Bound only after the whole array parsed.
				skinAdapter = new SkinAdapter(this, skinList);
				recyclerView.setAdapter(skinAdapter);

			} catch (JSONException e) {
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}
		// Found after either branch so the banner loads regardless of where the list data came
		// from.
		RelativeLayout layAds = findViewById(R.id.layAds);

		// Same provider selection as the map list. AdConfig.bannerSwitch must equal "1" for primary IDs,
		// and unknown networks get no banner.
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
				// Trimmed length only chooses between the empty query and the raw text: a lone tab
				// filters with "", while "a " is passed as "a ".
				if (s.toString().trim().length() == 0) {
					new SkinFilter(skinAdapter).filter("");
				} else {
					new SkinFilter(skinAdapter).filter(s);
				}
			}

			// Filtering happens only in onTextChanged; this and afterTextChanged exist to satisfy
			// TextWatcher.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
