/*
 * onCreate fills the apps list from stored usage, first seeding storage from the package manager
 * when nothing is stored. It then wraps that same list in one AppUsageGroup for UsageAdapter.
 * openApp later changes that same list object, saves the item under the key "app" + position and
 * refreshes the row. For this to work, the list index, the adapter position and the storage key
 * must stay equal. onResume rebuilds the recent strip from NotesDatabase every time the screen
 * returns. recentContainer is static, so it is shared by all instances and points at the view of
 * the last onCreate to run.
 */
package com.rallerel.messengers.AppContent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.model.AppUsageGroup;
import app.notes.db.NotesDatabase;
import app.ui.adapters.HorizontalAppAdapter;
import app.ui.adapters.UsageAdapter;
import app.usage.data.AppConstants;
import app.usage.data.AppUsageItem;
import app.usage.data.AppUsageStore;
import app.usage.data.PrefsHelper;

import com.rallerel.messengers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the device's launchable apps with their open counts, the recent apps strip and a
 * button to the site grid. The apps are saved once, under keys "app" + index, and loaded on every
 * start.
 */
public class ActivityDefault extends AppCompatActivity {

    /**
     * The recent apps strip's container, invisible until HorizontalAppAdapter binds a card.
     */
    public static LinearLayout recentContainer;

    List<AppUsageItem> apps = new ArrayList<>();
    UsageAdapter adapter;
    RecyclerView recentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        recentContainer = findViewById(R.id.recent);

        // A stored count of zero is the first-run signal. A device with no launchable apps stores
        // 0 and so rescans on every start.
        if (PrefsHelper.getInt(this, AppConstants.totalAppCountKey, 0) == 0) {
            saveInstalledApps();
        }
        // The count is read again rather than reusing the check above, so that a first run sees
        // what saveInstalledApps just stored. For example, 12 launchers saved as app0 to app11
        // give 12 loads here.
        int total = PrefsHelper.getInt(this, AppConstants.totalAppCountKey, 0);
        for (int i = 0; i < total; i++) {
            apps.add(AppUsageStore.loadAppUsage(this, "app" + i));
        }
        List<AppUsageGroup> groups = new ArrayList<>();
        groups.add(new AppUsageGroup(apps));
        adapter = new UsageAdapter(this, groups);
        RecyclerView appList = findViewById(R.id.applist);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(adapter);

        recentList = findViewById(R.id.recentlist);
        recentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.sites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityDefault.this, ActivityAllApp.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The container is hidden before every rebind. It stays hidden when the notes table is
        // empty, because only a bound card makes it visible.
        recentContainer.setVisibility(View.INVISIBLE);
        // A new adapter over a new query on each resume, so notes added while the screen was away
        // show up on return.
        recentList.setAdapter(new HorizontalAppAdapter(this, new NotesDatabase(this).getAllNotes()));
    }

    private void saveInstalledApps() {
        PackageManager pm = getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> found = pm.queryIntentActivities(launchable, 0);
        for (int i = 0; i < found.size(); i++) {
            ResolveInfo info = found.get(i);
            // The label is read once and stored with a null icon. Apps installed later, or
            // renamed, are not picked up, because the scan runs only while the stored count is 0.
            AppUsageItem item = new AppUsageItem(info.activityInfo.packageName, info.loadLabel(pm).toString(), null);
            AppUsageStore.saveAppUsage(item, this, "app" + i);
        }
        // The count is written after every item, so each key from app0 to app(n-1) that it
        // promises already exists.
        PrefsHelper.putInt(this, AppConstants.totalAppCountKey, found.size());
    }

    /**
     * Counts one more open of the app at this position, saves it, shows the new count and starts
     * the app. An app that is no longer installed has no launch intent and is not started.
     */
    public void openApp(int position) {
        AppUsageItem item = apps.get(position);
        item.setTotalOpened(item.getTotalOpened() + 1);
        // lastOpened is a String, so the time is stored as decimal text of milliseconds since the
        // epoch.
        item.setLastOpened(String.valueOf(System.currentTimeMillis()));
        AppUsageStore.saveAppUsage(item, this, "app" + position);
        // Only this row rebinds, and it reads the raised count from the shared item. For example,
        // a count of 0 becomes 1, shown as "1x".
        adapter.notifyItemChanged(position);
        Intent launch = getPackageManager().getLaunchIntentForPackage(item.getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
    }
}
