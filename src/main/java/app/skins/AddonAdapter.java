/*
 * Supplies addon rows to a RecyclerView. onCreateViewHolder inflates the map_list layout into an
 * AddonItemHolder, and onBindViewHolder fills that holder's title and picture from the item at the
 * bound position. The item list sits in a static field that each constructor call overwrites, so
 * every instance reads whatever list was passed most recently. Tapping a row copies the item's
 * title and three URLs into static AddonDetails fields and starts DetailAddonsActivityNew with the
 * row index. It then asks AdLauncher for an interstitial chosen by AdConfig.adNetwork.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;
import com.solvero.skincraft.ui.newui.DetailAddonsActivityNew;

import model.AddonItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

/**
 * Extends the raw RecyclerView.Adapter, so the callbacks receive the base ViewHolder type and
 * onBindViewHolder has to test and cast it.
 */
public final class AddonAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by every instance and replaced by each constructor call;
     * getItemCount and onBindViewHolder both read it, so its size must only change together with
     * an adapter notification.
     */
    public static ArrayList<AddonItem> addonItems;
    /**
     * Used to start the detail activity and, cast to Activity, to show ads, so the ad calls need
     * it to be an Activity.
     */
    public Context context;

    /**
     * Holds the three row views found once at creation, so each bind only assigns text, image and
     * listener.
     */
    public final class AddonItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView imageView;
        public TextView textView;

        public AddonItemHolder(View itemView) {

            super(itemView);
            textView = itemView.findViewById(R.id.username);
            // The id comes from a library R class; findViewById returns null unless the inflated
            // row has an ImageView with that id.
            imageView = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            layout = itemView.findViewById(R.id.linearLayout);
        }
    }


    public AddonAdapter(FragmentActivity activity, ArrayList<AddonItem> imgList) {

        // Stores the caller's list reference itself, so later edits to that list are what the
        // adapter counts and binds.
        addonItems = imgList;
        context =  activity;
    }

    @Override
    public int getItemCount() {

        if (addonItems.size() > 21) {
            return (addonItems != null) ? addonItems.size() : 0;
        } else return (addonItems != null) ? addonItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {

        if (holder instanceof AddonItemHolder) {
            // The item is read from the static list by index, so that list must hold at least
            // position + 1 entries when binding.
            AddonItem imgItem = addonItems.get(position);
            AddonItemHolder addonItemHolder = (AddonItemHolder) holder;
            addonItemHolder.textView.setText(imgItem.title);
            // Picasso loads the picture asynchronously into the reused ImageView; the null
            // callback means success or failure is not reported here.
            Picasso.get().load(imgItem.viewAdd).into(addonItemHolder.imageView, null);
            // Replaced on every bind, so a recycled row's click always refers to the imgItem and
            // position captured for its current item.
            addonItemHolder.layout.setOnClickListener(new  View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // These four static fields are written before startActivity, so they hold this
                    // row's values when the detail activity is launched.
                    AddonDetails.addonTitle = imgItem.title;
                    AddonDetails.webUrl = imgItem.description;
                    AddonDetails.zipUrl = imgItem.zipUrl;
                    AddonDetails.mcpackUrl = imgItem.addBUrl;

                    Intent intent = new  Intent(context, DetailAddonsActivityNew.class);

                    // Passes the index captured at bind time as an int extra under the key
                    // "position".
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // show an ad from the configured network after opening the detail screen
                    // A null adNetwork throws NullPointerException here, after the detail screen
                    // has already been started.
                    switch (AdConfig.adNetwork) {
                        case "ADMOB":
                            // Only the ADMOB branch also passes the five admobExtra values; the
                            // other networks get the same id, backup id, interval and backup
                            // network.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            return;
                        // The plain and "-NB" keys fall through to the same AdLauncher call.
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
                        // MOPUB and UNITY are recognised keys but show no ad, just like an unknown
                        // value in the default branch.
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

         // Inflated with the parent for layout parameters but attachToRoot false, because
         // RecyclerView adds the row view itself; viewType is ignored since there is one row type.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
         return new AddonItemHolder(v);
    }
}
