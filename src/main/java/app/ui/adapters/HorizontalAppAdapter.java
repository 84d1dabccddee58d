/*
 * Shows a horizontal strip of stored entries whose text is a package name, looking each one up in
 * the PackageManager for its icon and label. Each bind creates a fresh NotesDatabase, loads the
 * icon through ImageLoader, reads the label through the application context and shows the
 * ActivityDefault.recentContainer. A long press on a card reveals its close button. Tapping that
 * button wipes the table and the in-memory list together, so the strip redraws empty. The list
 * passed to the constructor is cleared in place, so the caller sees it emptied too.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.NoteItem;
import app.notes.db.NotesDatabase;
import app.util.ImageLoader;

import com.rallerel.messengers.AppContent.ActivityDefault;
import com.rallerel.messengers.R;

import java.util.List;

public class HorizontalAppAdapter extends RecyclerView.Adapter{

    NotesDatabase database;
    /**
     * The icon and label fields are shared by all rows. A failed lookup leaves them null.
     */
    Drawable icon;
    String label ;
    Context context;
    private List<NoteItem> items;

    public HorizontalAppAdapter(Context context, List<NoteItem> items) {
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
        bindView((HorizontalViewHolder) holder, position);
    }

    public void bindView(final HorizontalViewHolder holder, final int position) {
   // The close handler below reads this field when tapped, so it uses whichever instance the
   // latest bind assigned.
   database = new NotesDatabase(context);
        String packageName = items.get(position).getNote();
        PackageManager pm = context.getPackageManager();
        try {
            icon =   pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = null;
            e.printStackTrace();
        }
        ImageLoader.with(context).load( icon).into(holder.iconView);


        // Look up the label through the application context.
        final Context context = this.context.getApplicationContext();
        final PackageManager pm1 = context.getPackageManager();
        try {
            ApplicationInfo ai = pm1.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            label = (String) pm1.getApplicationLabel(ai);
        } catch (PackageManager.NameNotFoundException e) {
            label = null;
            e.printStackTrace();
        }


        // Because label is an adapter field, it must be read here, right after this row's lookup
        // and before another bind overwrites it.
        holder.nameView.setText(label);
        // ActivityDefault.recentContainer becomes visible as soon as any row binds, meaning the stored
        // list is not empty.
        ActivityDefault.recentContainer.setVisibility(View.VISIBLE);
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.closeView.setVisibility(View.VISIBLE);
                // Returning false leaves the long press unconsumed, so other handlers on the card
                // can still react to it.
                return false;
            }
        });

        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This clears every stored package, not only this card's, and empties the strip.
                database.deleteAll();
                items.clear();
                // A full refresh is needed because every row is removed at once.
                notifyDataSetChanged();
            }
        });



    }

    public HorizontalViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, as in the other adapters, so the root's layout_ attributes
        // are dropped.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizentalrecycleview, null);
        return new HorizontalViewHolder(view);
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;
        ImageView closeView;
        CardView cardView;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvappname);
            iconView = itemView.findViewById(R.id.ivapp);
            // closeView starts with the visibility the layout gives it and is made visible only by
            // the long press above.
            closeView = itemView.findViewById(R.id.ivclose);
            cardView = itemView.findViewById(R.id.cv);
        }
    }
}
