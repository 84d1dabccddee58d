/*
 * Shows a list of AppItem entries in a RecyclerView, each row with a name and an icon loaded
 * through ImageLoader. onCreateViewHolder inflates the row layout into an AppViewHolder, and
 * onBindViewHolder casts back to that type before filling it in. Tapping a row's icon starts
 * Activitywebview with the item's link in the "applink" extra.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppItem;
import app.util.ImageLoader;

import com.rallerel.messengers.AppContent.Activitywebview;
import com.rallerel.messengers.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    Context context;
    private List<AppItem> items;

    public AppListAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only ever returns an AppViewHolder.
        bindView((AppViewHolder) holder, position);
    }

    public void bindView(AppViewHolder holder, final int position) {
        final AppItem item = items.get(position);
        holder.nameView.setText(item.getName());
        ImageLoader.with(context).load(item.getIconResId()).into(holder.iconView);
        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // every bind.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activitywebview.class);
                intent.putExtra("applink",item.getAppLink());
                context.startActivity(intent);
            }
        });

    }

    public AppViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout_ attributes on the row's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview, null);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Looks up the row's views once, so binding does not repeat the lookups.
            nameView = itemView.findViewById(R.id.tvappname);
            iconView = itemView.findViewById(R.id.ivapp);
        }
    }
}
