/*
 * Supplies map rows to a RecyclerView. onCreateViewHolder inflates the map_list layout into a
 * MapItemHolder, and onBindViewHolder fills the holder's title and picture from the item at the
 * bound position. The list is stored in a static field that each constructor call replaces, so all
 * instances share the most recent list. Tapping a row writes the map's title, description and zip
 * URL into static AdRevenueListener fields and starts DetailMapsActivityNew with the row index. It
 * then requests an interstitial via AdLauncher according to AdConfig.adNetwork.
 */
package app.skins;

import config.AdRevenueListener;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailMapsActivityNew;

import model.MapItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

/**
 * Uses the raw RecyclerView.Adapter type, so the holder arrives as the base ViewHolder and has to
 * be checked and cast before binding.
 */
public final class MapListAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every instance; the latest constructor call decides which list all of
     * them count and bind.
     */
    public static ArrayList<MapItem> mapItems;
    /**
     * Used both to start the detail screen and, cast to Activity, for every ad call.
     */
    public Context context;

    /**
     * Keeps the row's title, image and click container, looked up once when the holder is created.
     */
    public final class MapItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView imageView;
        public TextView textView;

        public MapItemHolder(View itemView) {

            super(itemView);
            textView = itemView.findViewById(R.id.username);
            // findViewById returns null here unless the inflated row contains an ImageView with
            // this library-provided id.
            imageView = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            layout = itemView.findViewById(R.id.linearLayout);
        }
    }


    public MapListAdapter(FragmentActivity activity, ArrayList<MapItem> imgList) {

            // Keeps the caller's list reference rather than a copy, so changes made through that
            // reference are what the adapter reads.
            mapItems = imgList;
            context =  activity;
    }

    @Override
    public int getItemCount() {

        // Both branches return the same size, so with 25 items the count is 25 and with 10 it is
        // 10.
        if (mapItems.size() > 21) {
            return (mapItems != null) ? mapItems.size() : 0;
        } else return (mapItems != null) ? mapItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {

        if (holder instanceof MapItemHolder) {
            // Indexes the shared static list, which must have more than position entries at bind
            // time.
            MapItem imgItem = mapItems.get(position);
            MapItemHolder mapItemHolder = (MapItemHolder) holder;
            mapItemHolder.textView.setText(imgItem.title);
            // Picasso loads viewUrl asynchronously into the recycled ImageView; the null callback
            // means no completion is reported.
            Picasso.get().load(imgItem.viewUrl).into(mapItemHolder.imageView, null);
            // Replaced on each bind, so the click always uses the imgItem and position captured
            // for the row's current item.
            mapItemHolder.layout.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Set before startActivity, so these three static fields hold this map's
                    // values when the detail activity is launched.
                    AdRevenueListener.mapTitle = imgItem.title;
                    AdRevenueListener.mapDescription = imgItem.description;
                    AdRevenueListener.mapDownloadUrl = imgItem.zipUrl;

                    Intent intent = new  Intent(context, DetailMapsActivityNew.class);

                    // Sends the bind-time index as an int extra keyed "position".
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network after opening the detail screen
                    // Throws NullPointerException for a null adNetwork, with the detail screen
                    // already started.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            // Only ADMOB passes the five admobExtra values in addition to the
                            // shared id, backup id, interval and backup network.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            return;
                        // Both spellings of each AppLovin key fall through to a single call.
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
                        // No ad for MOPUB or UNITY; the default branch also returns without an ad
                        // for any other value.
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

         // The parent supplies layout parameters, while attachToRoot is false because RecyclerView
         // attaches the row view itself.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
         return new MapItemHolder(v);
    }
}
