/*
 * Supplies addon rows to a RecyclerView from a static list named visibleAddons. onCreateViewHolder
 * inflates the map_list layout into a MapListHolder, and onBindViewHolder fills the holder's title
 * and picture from visibleAddons. The constructor points both static lists at the caller's list,
 * and every instance shares them. A tap copies the item's title and three URLs into static
 * AddonDetails fields, then starts DetailAddonsActivityNew with the row index. After that it
 * requests an interstitial through AdLauncher for the network named in AdConfig.adNetwork.
 */
package app.skins;

import common.AddonDetails;
import config.AdConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import model.AddonItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

/**
 * Extends the raw RecyclerView.Adapter, so callbacks receive the base ViewHolder and binding needs
 * an instanceof check and cast.
 */
public final class AddonListAdapter extends RecyclerView.Adapter {
    /**
     * Both static lists are set to the same list in the constructor. Binding and counting read
     * only visibleAddons.
     */
    public static ArrayList<AddonItem> addonList;
    public static ArrayList<AddonItem> visibleAddons;
    /**
     * Taken as a plain Context but cast to Activity before each ad call, so callers must pass an
     * Activity.
     */
    public Context context;

    /**
     * Caches the text, image and clickable container of one map_list row, so binding does not
     * search the view tree again.
     */
    public final class MapListHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView imageView;
        public TextView textView;

        public MapListHolder(View itemView) {

            super(itemView);
            textView = itemView.findViewById(R.id.username);
            // findViewById returns null for this field unless the row layout contains an ImageView
            // with this library-provided id.
            imageView = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            layout = itemView.findViewById(R.id.linearLayout);
        }
    }


    public AddonListAdapter(Context activity, ArrayList<AddonItem> mapItemsList) {

        // Both assignments store the same reference without copying, so addonList and
        // visibleAddons start as one list and edits by the caller show through both.
        addonList = mapItemsList;
        visibleAddons = mapItemsList;
        context = activity;
    }

    @Override
    public int getItemCount() {

        // Null-safe: a null visibleAddons yields 0 rows, and otherwise the count tracks that
        // list's current size.
        return (visibleAddons == null ? 0 : visibleAddons.size());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {

        if (holder instanceof MapListHolder) {
            // Reads the shared static list, so replacing visibleAddons without notifying the
            // adapter can leave position out of range.
            AddonItem imgItem = visibleAddons.get(position);
            MapListHolder mapListHolder = (MapListHolder) holder;
            mapListHolder.textView.setText(imgItem.title);
            // The picture is fetched asynchronously by Picasso's shared instance and set into the
            // recycled ImageView; passing null means no load callback is used.
            Picasso.get().load(imgItem.viewAdd).into(mapListHolder.imageView, null);
            // A fresh listener is attached on every bind and replaces the one from the row's
            // previous item, capturing this bind's imgItem and position.
            mapListHolder.layout.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // These static fields are filled before the activity starts, so they carry
                    // this row's data at launch time.
                    AddonDetails.addonTitle = imgItem.title;
                    AddonDetails.webUrl = imgItem.description;
                    AddonDetails.zipUrl = imgItem.zipUrl;
                    AddonDetails.mcpackUrl = imgItem.addBUrl;

                    Intent intent = new  Intent(context, DetailAddonsActivityNew.class);

                    // The index sent is the position captured when the row was bound.
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network after opening the detail screen
                    // If adNetwork is null, this throws NullPointerException after startActivity
                    // has already run.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            // ADMOB is the only branch that also passes the five admobExtra
                            // settings.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            return;
                        // Each pair of plain and "-NB" keys shares one AdLauncher call by falling
                        // through.
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdLauncher.showApplovinM((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdLauncher.showApplovinD((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "IRON":
                            AdLauncher.showIron((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "ALIEN-M":
                            AdLauncher.showAlienM((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "ALIEN-V":
                            AdLauncher.showAlienV((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        // These two keys return without an ad, as does any unmatched value in the
                        // default branch.
                        case "MOPUB":
                            return;
                        case "UNITY":
                            return;
                        case "GOOGLE-ADS":
                            AdLauncher.showGoogleAds((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "STARTAPP":
                            AdLauncher.showStartApp((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        case "FACEBOOK":
                            AdLauncher.showFacebook((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            return;
                        default:
                            return;
                    }
                }
            });

        }
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // attachToRoot is false because RecyclerView attaches the row view itself; the single row
         // type makes viewType unused.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
         return new MapListHolder(v);
    }
}
