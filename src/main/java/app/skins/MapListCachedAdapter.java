/*
 * Supplies map rows to a RecyclerView from the static list mapItems. onCreateViewHolder inflates
 * the map_list layout into a MapItemHolderCached, and onBindViewHolder fills the holder's title
 * and picture. The constructor sets both static lists to the caller's list, and binding and
 * counting read only mapItems. A tap stores the map's title, description and zip URL in static
 * AdRevenueListener fields, starts DetailMapsActivityNew with the row index, and then asks
 * AdLauncher for an interstitial selected by AdConfig.adNetwork.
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

import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailMapsActivityNew;

import model.MapItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

/**
 * Raw RecyclerView.Adapter, so binding receives the base ViewHolder and must check its type before
 * casting.
 */
public final class MapListCachedAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by all instances; this is the list every count and bind reads.
     */
    public static ArrayList<MapItem> mapItems;
    /**
     * Set to the same reference as mapItems by the constructor; nothing in this adapter reads it
     * afterwards.
     */
    public static ArrayList<MapItem> mapItemsPrimary;
    /**
     * Accepted as a plain Context but cast to Activity for ads, so it must be an Activity.
     */
    public Context context;

    /**
     * Caches the views of one map_list row, found once when the holder is built.
     */
    public final class MapItemHolderCached extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView imageView;
        public TextView textView;

        public MapItemHolderCached(View itemView) {

            super(itemView);
            textView = itemView.findViewById(R.id.username);
            // This lookup yields null unless the inflated layout has an ImageView with this
            // library-provided id.
            imageView = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            layout = itemView.findViewById(R.id.linearLayout);
        }
    }


    public MapListCachedAdapter(Context activity, ArrayList<MapItem> mapItemsList) {

        // No copy is made: both static fields and the caller end up holding one list object.
        mapItemsPrimary = mapItemsList;
        mapItems = mapItemsList;
        context = activity;
    }

    @Override
    public int getItemCount() {
        // The 21 test picks between identical returns, so 40 items give 40 rows and 5 items give
        // 5.
        if (mapItems.size() > 21) {
            return (mapItems != null) ? mapItems.size() : 0;
        } else return (mapItems != null) ? mapItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {

        if (holder instanceof MapItemHolderCached) {
            // Reads mapItems by index, so the list must still hold the bound position when this
            // runs.
            MapItem imgItem = mapItems.get(position);
            MapItemHolderCached mapItemHolder = (MapItemHolderCached) holder;
            mapItemHolder.textView.setText(imgItem.title);
            // Picasso fills the recycled ImageView asynchronously; the null argument means there
            // is no load callback.
            Picasso.get().load(imgItem.viewUrl).into(mapItemHolder.imageView, null);
            // Reattached on every bind so that a recycled row clicks through to the imgItem and
            // position captured for its current item.
            mapItemHolder.layout.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Written before startActivity, so the static fields match this row when the
                    // detail activity is launched.
                    AdRevenueListener.mapTitle = imgItem.title;
                    AdRevenueListener.mapDescription = imgItem.description;
                    AdRevenueListener.mapDownloadUrl = imgItem.zipUrl;

                    Intent intent = new  Intent(context, DetailMapsActivityNew.class);

                    // The index passed is the bind-time position, stored under the key "position".
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network after opening the detail screen
                    // A null adNetwork throws NullPointerException here, after startActivity.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            // ADMOB adds the five admobExtra values to the common arguments.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            return;
                        // The plain and "-NB" keys share one branch by falling through.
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
                        // These keys and the default branch return without showing an ad.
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

         // Not attached to the parent on inflation, because RecyclerView attaches the row itself;
         // there is only one view type.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
         return new MapItemHolderCached(v);
    }
}
