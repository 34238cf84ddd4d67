/*
 * Shows a RecyclerView list of skins, each row with a name and an image loaded by Picasso from the
 * item's viewUrl. Tapping a row records the skin's name and url in static AdRevenueListener
 * fields, opens DetailSkinActivityNew with the row position, then launches an interstitial through
 * AdLauncher for the network named in AdConfig.adNetwork. The list lives in static fields, so
 * every adapter instance reads the list given to the most recent constructor.
 */
package app.skins;

import config.AdConfig;
import config.AdRevenueListener;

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
import com.solvero.skincraft.ui.newui.DetailSkinActivityNew;

import model.SkinItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

public final class SkinListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Static, so shared across instances; the constructor stores the same list object in both
     * fields, not a copy.
     */
    public static ArrayList<SkinItem> skinItems;
    public static ArrayList<SkinItem> initialSkinItems;

    public SkinListAdapter(Context context, ArrayList skinItems) {
        this.initialSkinItems = skinItems;
        this.skinItems = skinItems;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Reads the static list, so a list set by another adapter instance changes this count too.
        return skinItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Always true for holders from onCreateViewHolder, which only creates SkinViewHolder.
        if (holder instanceof SkinViewHolder) {

            SkinItem skinItem = skinItems.get(position);
            SkinViewHolder skinHolder = (SkinViewHolder) holder;
            skinHolder.nameText.setText(skinItem.name);
            // Passing a null callback means load success or failure is not reported back.
            Picasso.get().load(skinItem.viewUrl).into(skinHolder.iconImage, null);

            // The listener captures skinItem and the bind-time position, so a row recycled for
            // another item gets a new listener on its next bind.
            skinHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // Written before startActivity, replacing the values from any earlier tap.
                    AdRevenueListener.skinName = skinItem.name;
                    AdRevenueListener.skinUrl = skinItem.url;
                    Intent intent = new Intent(context, DetailSkinActivityNew.class);
                    // The index into skinItems as bound; moving items without rebinding would make
                    // it point at a different entry.
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // Show an ad from the configured network
                    switch (AdConfig.adNetwork) {
                        // The switch throws NullPointerException if adNetwork is null; unmatched
                        // names reach default and show no ad. Ad calls cast context to Activity,
                        // so the adapter needs an Activity context.
                        case "GOOGLE-ADS":
                            // Each launcher gets the primary and backup interstitial ids, the
                            // interval and the backup network from AdConfig.
                            AdLauncher.showGoogleAds((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ALIEN-M":
                            AdLauncher.showAlienM((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ALIEN-V":
                            AdLauncher.showAlienV((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "IRON":
                            AdLauncher.showIron((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "ADMOB":
                            // The ADMOB launcher alone takes the five extra AdConfig values on top
                            // of the shared interstitial arguments.
                            AdLauncher.showAdmob((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork,
                                    AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3,
                                    AdConfig.admobExtra4, AdConfig.admobExtra5);
                            break;
                        case "MOPUB": {
                            // No ad is shown for this network
                            break;
                        }
                        case "UNITY": {
                            // No ad is shown for this network
                            break;
                        }
                        // The -NB variant shares the same launcher call, so both names behave
                        // identically here.
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdLauncher.showApplovinD((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdLauncher.showApplovinM((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "FACEBOOK":
                            AdLauncher.showFacebook((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        case "STARTAPP":
                            AdLauncher.showStartApp((Activity) context, AdConfig.interstitialId,
                                    AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skins_list_new, parent, false);
        return new SkinViewHolder(view);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public final class SkinViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView nameText;
        public ImageView iconImage;

        public SkinViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder so each bind only sets text, image and listener.
            nameText = itemView.findViewById(R.id.username);
            iconImage = itemView.findViewById(com.applovin.mediation.R.id.imageView);
            container = itemView.findViewById(R.id.linearLayout);
        }
    }
}
