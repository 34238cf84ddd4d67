/*
 * Lists MapItem entries in a RecyclerView, binding each item's title and a Picasso-loaded image
 * from viewUrl into a MapHolder inflated from map_list. Tapping a row opens DetailMapsActivity
 * with the row index under "position". It then calls the AdLauncher method chosen by
 * AdConfig.adNetwork, passing the configured interstitial ids, interval and backup network. maps
 * and visibleMaps are static and point at one list, which all instances share and each
 * construction replaces.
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
import com.solvero.skincraft.ui.old.DetailMapsActivity;

import model.MapItem;

import java.util.ArrayList;

import n2.AdLauncher;

import com.squareup.picasso.Picasso;

public final class MapAdapter extends RecyclerView.Adapter {
   public Context context;
   public static ArrayList<MapItem> maps;
   /**
    * Read by getItemCount and onBindViewHolder. Because it aliases maps, the two fields differ
    * only if one of them is reassigned on its own.
    */
   public static ArrayList<MapItem> visibleMaps;

   public MapAdapter(Context context, ArrayList items) {
      maps = items;
      visibleMaps = items;
      this.context = context;
   }

   public int getItemCount() {
      return visibleMaps.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
      // Every holder comes from onCreateViewHolder, which ignores viewType and always builds a
      // MapHolder, so this check passes for every row here.
      if(holder instanceof MapAdapter.MapHolder) {
         MapItem item = visibleMaps.get(position);
         MapAdapter.MapHolder mapHolder = (MapAdapter.MapHolder)holder;
         mapHolder.title.setText(item.title);
         Picasso.get().load(item.viewUrl).into(mapHolder.icon, null);
         mapHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               Intent intent = new Intent(MapAdapter.this.context, DetailMapsActivity.class);
               // The index is the bound position in visibleMaps, so the third row sends 2. The
               // receiving screen gets no item data, only this number.
               intent.putExtra("position", position);
               MapAdapter.this.context.startActivity(intent);
               switch(AdConfig.adNetwork) {
               case "GOOGLE-ADS":
                  AdLauncher.showGoogleAds((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ALIEN-M":
                  AdLauncher.showAlienM((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ALIEN-V":
                  AdLauncher.showAlienV((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "IRON":
                  AdLauncher.showIron((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "ADMOB":
                  // ADMOB is the one branch that also forwards the five admobExtra values.
                  AdLauncher.showAdmob((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                  break;
               // MoPub and Unity show no ad here
               case "MOPUB":
                  break;
               case "UNITY":
                  break;
               // Both APPLOVIN-D names share one call, as do the two APPLOVIN-M names below.
               case "APPLOVIN-D":
               case "APPLOVIN-D-NB":
                  AdLauncher.showApplovinD((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "APPLOVIN-M":
               case "APPLOVIN-M-NB":
                  AdLauncher.showApplovinM((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "FACEBOOK":
                  AdLauncher.showFacebook((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               case "STARTAPP":
                  AdLauncher.showStartApp((Activity)MapAdapter.this.context, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.interstitialInterval, AdConfig.backupAdNetwork);
                  break;
               // Any network name not listed above falls here, and only the detail screen opens.
               default:
                  break;
               }

            }
         });
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row view itself.
      return new MapAdapter.MapHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false));
   }

   public final class MapHolder extends RecyclerView.ViewHolder {
      public LinearLayout container;
      public ImageView icon;
      public TextView title;

      /**
       * findViewById returns null for an id that is absent from map_list, and that null field
       * would make its first use in onBindViewHolder throw NullPointerException.
       */
      public MapHolder(View view) {
         super(view);
         this.title = view.findViewById(R.id.username);
         this.icon = view.findViewById(com.applovin.mediation.R.id.imageView);
         this.container = view.findViewById(R.id.linearLayout);
      }
   }
}
