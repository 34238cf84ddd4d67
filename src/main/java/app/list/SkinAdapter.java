/*
 * Binds SkinItem rows into a RecyclerView. onCreateViewHolder inflates skins_list_new into a
 * SkinHolder, and onBindViewHolder sets the skin's name and a Picasso image from viewUrl. A tap
 * starts DetailSkinActivity with the row index as the "position" extra, then dispatches on
 * AdConfig.adNetwork to one AdLauncher method with the interstitial ids, interval and backup
 * network. allSkins and skins are static fields that the constructor sets to the same list, so all
 * instances share them.
 */
package app.list;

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
import com.solvero.skincraft.ui.old.DetailSkinActivity;

import model.SkinItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

public final class SkinAdapter extends RecyclerView.Adapter {
    public static ArrayList<SkinItem> allSkins;
    /**
     * The list that sizes and fills the rows. As an alias of allSkins, edits made to the list
     * through either field change what is shown, and this class calls no notify method itself.
     */
    public static ArrayList<SkinItem> skins;
    public Context context;

    /**
     * items is a raw ArrayList, so nothing checks that its elements are SkinItem until the element
     * is read at bind time. A null list fails in getItemCount.
     */
    public SkinAdapter(Context context, ArrayList items) {
        allSkins = items;
        skins = items;
        this.context = context;
    }

    public int getItemCount() {
        return skins.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"})
        final int position) {
        if (holder instanceof SkinHolder) {
            SkinItem item = skins.get(position);
            SkinHolder skinHolder = (SkinHolder) holder;
            // Skins show name, where the other item types in these lists show title.
            skinHolder.title.setText(item.name);
            Picasso.get().load(item.viewUrl).into(skinHolder.icon, null);
            skinHolder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(SkinAdapter.this.context, DetailSkinActivity.class);
                    // position is the final parameter captured at bind time, so tapping the first
                    // row sends 0. A row moved without rebinding still sends its old index.
                    intent.putExtra("position", position);
                    SkinAdapter.this.context.startActivity(intent);
                    // The string switch throws NullPointerException when adNetwork is null. Names
                    // not listed reach default and add nothing after the detail launch.
                    switch (AdConfig.adNetwork) {
                        case "GOOGLE-ADS":
                            // Each ad call casts context to Activity, so this adapter must be
                            // built with an Activity context whenever one of these networks is
                            // configured.
                            AdLauncher.showGoogleAds((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ALIEN-M":
                            AdLauncher.showAlienM((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ALIEN-V":
                            AdLauncher.showAlienV((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "IRON":
                            AdLauncher.showIron((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ADMOB":
                            // Only ADMOB also forwards the five admobExtra values.
                            AdLauncher.showAdmob((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                            break;
                        // MoPub and Unity show no ad here
                        case "MOPUB":
                            break;
                        case "UNITY":
                            break;
                        case "APPLOVIN-D":
                        // The -NB variant shares the APPLOVIN-D call by falling through.
                        case "APPLOVIN-D-NB":
                            AdLauncher.showApplovinD((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdLauncher.showApplovinM((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "FACEBOOK":
                            AdLauncher.showFacebook((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "STARTAPP":
                            AdLauncher.showStartApp((Activity) SkinAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same SkinHolder layout.
        return new SkinAdapter.SkinHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_list_new, parent, false));
    }

    public final class SkinHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView title;

        public SkinHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.username);
            this.icon = view.findViewById(com.applovin.mediation.R.id.imageView);
            this.container = view.findViewById(R.id.linearLayout);
        }
    }
}
