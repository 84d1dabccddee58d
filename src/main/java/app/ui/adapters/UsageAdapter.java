/*
 * Lists the apps of the first usage group with their icon, name and open count, and records each
 * tapped app's package name in NotesDatabase. Tapping an icon first asks the hosting
 * ActivityDefault to open the app at that position. It then deletes any stored row with the same
 * package name and inserts the name again, so each package is kept once. The static countLabel is
 * overwritten on every bind, so it holds the label of the row bound last.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppUsageGroup;
import app.notes.db.NotesDatabase;

import com.rallerel.messengers.AppContent.ActivityDefault;
import com.rallerel.messengers.R;

import java.util.List;

public class UsageAdapter extends RecyclerView.Adapter {

    Context context;
    private List<AppUsageGroup> items;
public static    StringBuilder countLabel ;
   NotesDatabase database;

    String selectedPackage;
    public UsageAdapter(Context context, List<AppUsageGroup> items) {
        this.context = context;
        this.items = items;
       database = new NotesDatabase(context);
     database.getAllNotes();
    }

    private void onAppSelected(int position) {
        // Only an ActivityDefault host can open apps; with any other context a tap just records
        // the package.
        if (this.context instanceof ActivityDefault) {
            ((ActivityDefault) this.context).openApp(position);
        }
    }


    @Override
    public int getItemCount() {
        // Only the first group is shown, so the list must hold at least one group or this throws.
        return items.get(0).getApps().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((UsageViewHolder) holder, position);
    }

    public void bindView(UsageViewHolder holder, final int position) {
        holder.iconView.setImageDrawable( items.get(0).getApps().get(position).getIcon());
        holder.nameView.setText( items.get(0).getApps().get(position).getAppName());
        StringBuilder count = new StringBuilder();
        count.append( items.get(0).getApps().get(position).getTotalOpened() );
        // For example, a totalOpened of 12 shows as "12x".
        holder.countView.setText(count +  "x");
  countLabel = new StringBuilder(count +  "x");


        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onAppSelected(position);

                // Kept in a field so the delete and insert below use the tapped row's package.
                selectedPackage = items.get(0).getApps().get(position).getPackageName();

int i = 0;
if (database.getAllNotes().size() != 0)
{
        // Remove earlier entries of this package so it is stored only once
        for (i = 0 ; i < database.getAllNotes().size() ; i++)
        {
            if (database.getAllNotes().get(i).getNote().equals(selectedPackage))
            {
                database.deleteNote(selectedPackage);
            }
        }
  }

      // Inserted after the deletions, so this package's new row gets a higher id than any earlier
      // row.
      database.insertNote(selectedPackage);
            }
        });

    }

    public UsageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_default, null);
        return new UsageViewHolder(view);
    }

    public class UsageViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;
        TextView countView;

        public UsageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvappname);
            iconView = itemView.findViewById(R.id.ivapp);
            countView = itemView.findViewById(R.id.tvcount);
        }
    }
}
