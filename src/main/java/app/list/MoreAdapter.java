/*
 * Shows MoreItem rows from a static list, each a title plus a Picasso-loaded image inflated from
 * more_list. A tap opens the item's link through an ACTION_VIEW intent. Because the list is
 * static, the latest constructor call sets it for every instance.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haf.boxyboomodmcpe.R;

import model.MoreItem;

import java.util.List;

import com.squareup.picasso.Picasso;

public final class MoreAdapter extends RecyclerView.Adapter {
   public Context context;
   public static List<MoreItem> moreItems;

   public MoreAdapter(Context context, List items) {
      moreItems = items;
      this.context = context;
   }

   public int getItemCount() {
      return moreItems.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof MoreHolder) {
         // Declared final so the click listener keeps this item, and a tap opens the link the row
         // held when it was last bound.
         final MoreItem item = moreItems.get(position);
         MoreAdapter.MoreHolder moreHolder = (MoreAdapter.MoreHolder)holder;
         moreHolder.title.setText(item.title);
         Picasso.get().load(item.image).into(moreHolder.icon, null);
         moreHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               String link = item.link;
               // If no installed app handles the parsed URI, startActivity throws
               // ActivityNotFoundException, which is not caught here.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
               MoreAdapter.this.context.startActivity(intent);
            }
         });
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new MoreAdapter.MoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list, parent, false));
   }

   public final class MoreHolder extends RecyclerView.ViewHolder {
      /**
       * This is a RelativeLayout, unlike the LinearLayout used by the other list rows. more_list
       * must therefore give linearLayout that type, or the assignment in the constructor throws
       * ClassCastException.
       */
      public RelativeLayout container;
      public ImageView icon;
      public TextView title;

      public MoreHolder(View view) {
         super(view);
         this.title = view.findViewById(R.id.username);
         this.icon = view.findViewById(com.applovin.mediation.R.id.imageView);
         this.container = view.findViewById(R.id.linearLayout);
      }
   }
}
