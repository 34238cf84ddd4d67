/*
 * Supplies skin rows to a RecyclerView. onCreateViewHolder inflates the skins_list_new layout into
 * a SkinItemHolder, and onBindViewHolder sets the holder's name and preview image from the item at
 * the bound position. The list sits in a static field replaced by each constructor call, so all
 * instances share the latest list. Tapping a row stores the skin's name and URL in static
 * AdRevenueListener fields and starts DetailSkinActivityNew with the row index. It then requests
 * an interstitial through AdLauncher for the network named in AdConfig.adNetwork.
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
import com.solvero.skincraft.ui.newui.DetailSkinActivityNew;

import model.SkinItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

/**
 * Built on the raw RecyclerView.Adapter, so holders arrive as the base type and binding tests and
 * casts them.
 */
public final class SkinAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared across instances; each new adapter swaps in its own list for every
     * instance.
     */
    public static ArrayList<SkinItem> skinItems;
    /**
     * Always a FragmentActivity here because of the constructor's parameter type, which keeps the
     * Activity casts in the click handler valid.
     */
    public Context context;

    /**
     * Holds the name text, preview image and clickable container found once in a skins_list_new
     * row.
     */
    public final class SkinItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView imageView;
        public TextView textView;

        public SkinItemHolder(View itemView) {

            super(itemView);
            textView = itemView.findViewById(R.id.username);
            // findViewById returns null unless the skins_list_new row has an ImageView with this
            // library-provided id.
            imageView = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            layout = itemView.findViewById(R.id.linearLayout);
        }
    }


    public SkinAdapter(FragmentActivity activity, ArrayList<SkinItem> imgList) {

        // Stores the caller's list reference, not a copy.
        skinItems = imgList;
        context =  activity;
    }

    @Override
    public int getItemCount() {

        // Either branch returns the full size, so 22 skins give 22 rows and 3 skins give 3.
        if (skinItems.size() > 21) {
            return (skinItems != null) ? skinItems.size() : 0;
        } else return (skinItems != null) ? skinItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {

        if (holder instanceof SkinItemHolder) {
            // Indexes the static list, which must contain the bound position.
            SkinItem imgItem = skinItems.get(position);
            SkinItemHolder skinItemHolder = (SkinItemHolder) holder;
            skinItemHolder.textView.setText(imgItem.name);
            // Picasso loads the preview asynchronously into the recycled view, and the null
            // callback means no load result is reported.
            Picasso.get().load(imgItem.viewUrl).into(skinItemHolder.imageView, null);
            // Replaced on every bind, so the click uses this bind's imgItem and position rather
            // than a recycled row's old item.
            skinItemHolder.layout.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Both fields are set before startActivity, so they describe this skin when
                    // the detail screen is launched.
                    AdRevenueListener.skinName = imgItem.name;
                    AdRevenueListener.skinUrl = imgItem.url;

                    Intent intent = new  Intent(context, DetailSkinActivityNew.class);

                    // The position captured at bind time is sent as an int extra keyed "position".
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network after opening the detail screen
                    // Throws NullPointerException when adNetwork is null, after the detail screen
                    // has already started.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            // Only ADMOB receives the five admobExtra values as well as the common
                            // arguments.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            return;
                        // The plain and "-NB" AppLovin keys fall through to the same call.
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
                        // MOPUB, UNITY and any unmatched value return without an ad.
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
         // Inflates the skin row layout, a different layout from the map_list used by the other
         // adapters, with attachToRoot false because RecyclerView attaches the row itself.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_list_new, parent, false);
         return new SkinItemHolder(v);
    }
}
