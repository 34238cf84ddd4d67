/*
 * Feeds a RecyclerView with AddonItem rows, each showing a title and an image loaded by Picasso
 * from the item's viewAdd value. onCreateViewHolder inflates map_list into a MapHolder, and
 * onBindViewHolder fills it from visibleBehaviors and sets a click handler. A click starts
 * DetailBehaviorActivity with the row index as the "position" extra, then calls the AdLauncher
 * method picked by AdConfig.adNetwork. The item lists are static, so every instance, and any other
 * code that reads them, sees the list passed to the latest constructor call.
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
import com.solvero.skincraft.ui.old.DetailBehaviorActivity;

import model.AddonItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

public final class BehaviorAdapter extends RecyclerView.Adapter {
   public Context context;
   /**
    * Static, and set by the constructor to the same list object as visibleBehaviors, so a change
    * made through either field shows in the other until one of them is reassigned.
    */
   public static ArrayList<AddonItem> behaviors;
   public static ArrayList<AddonItem> visibleBehaviors;

   /**
    * The raw ArrayList is stored unchecked, so its elements must be AddonItem or the element read
    * in onBindViewHolder fails with a ClassCastException. A null list makes getItemCount throw
    * NullPointerException.
    */
   public BehaviorAdapter(Context context, ArrayList items) {
      behaviors = items;
      visibleBehaviors = items;
      this.context = context;
   }

   public int getItemCount() {
      return visibleBehaviors.size();
   }

   /**
    * The click listener captures this position at bind time, so the index sent to the detail
    * screen is the one from the latest bind of this row.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
      if(holder instanceof MapHolder) {
         AddonItem item = visibleBehaviors.get(position);
         MapHolder mapHolder = (MapHolder)holder;
         mapHolder.title.setText(item.title);
         // The null callback means load success or failure is not reported back.
         Picasso.get().load(item.viewAdd).into(mapHolder.icon, null);
         mapHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               // The detail screen is started before the switch, so it opens whichever branch the
               // switch then takes. Only the index travels in the intent, not the item itself.
               Intent intent = new Intent(BehaviorAdapter.this.context, DetailBehaviorActivity.class);
               intent.putExtra("position", position);
               BehaviorAdapter.this.context.startActivity(intent);
               // A null adNetwork makes this string switch throw NullPointerException, and an
               // unmatched name falls to default so nothing extra runs. Each ad branch casts
               // context to Activity, so a non-Activity context throws ClassCastException there.
               switch(AdConfig.adNetwork) {
               case "GOOGLE-ADS":
                  AdLauncher.showGoogleAds((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ALIEN-M":
                  AdLauncher.showAlienM((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ALIEN-V":
                  AdLauncher.showAlienV((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "IRON":
                  AdLauncher.showIron((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ADMOB":
                  AdLauncher.showAdmob((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                  break;
               // MoPub and Unity show no ad here
               case "MOPUB":
                  break;
               case "UNITY":
                  break;
               case "APPLOVIN-D":
               case "APPLOVIN-D-NB":
                  AdLauncher.showApplovinD((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "APPLOVIN-M":
               case "APPLOVIN-M-NB":
                  AdLauncher.showApplovinM((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "FACEBOOK":
                  AdLauncher.showFacebook((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "STARTAPP":
                  AdLauncher.showStartApp((Activity)BehaviorAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               default:
                  break;
               }

            }
         });
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new MapHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false));
   }

   public final class MapHolder extends RecyclerView.ViewHolder {
      public LinearLayout container;
      public ImageView icon;
      public TextView title;

      public MapHolder(View view) {
         super(view);
         this.title = view.findViewById(R.id.username);
         this.icon = view.findViewById(com.applovin.mediation.R.id.imageView);
         this.container = view.findViewById(R.id.linearLayout);
      }
   }
}
