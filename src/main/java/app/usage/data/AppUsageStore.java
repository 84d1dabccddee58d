/*
 * Saves and restores AppUsageItem values in preferences, one entry per field under a key prefix
 * given by the caller. The icon is not stored; it is fetched again from the PackageManager on
 * every load. For example, key "app3" reads "app3_package_name" and "app3_total_opened", and
 * saveAppUsage writes the same five names.
 */
package app.usage.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AppUsageStore {

    public static int count;
    public static int selectedIndex = -1;
    public static Map<String, AppUsageItem> cache = new HashMap<>();

    public static AppUsageItem loadAppUsage(Context context, String key) {
        // Missing entries fall back to empty text and zero, so an unsaved key yields an item with
        // no name.
        String packageName = PrefsHelper.getString(context, key + "_package_name", "");
        String appName = PrefsHelper.getString(context,key + "_app_name", "");
        String lastTimeOpened = PrefsHelper.getString(context,key + "_last_time_opened", "");
        int totalOpened = PrefsHelper.getInt(context,key + "_total_opened", 0);
        int percentage = PrefsHelper.getInt(context,key + "_percentage", 0);

        Drawable icon = null;

        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found leaves icon null instead of failing the load.
            e.printStackTrace();
        }

        AppUsageItem item = new AppUsageItem(packageName,appName, icon);
        item.setLastOpened(lastTimeOpened);
        item.setPercentage(percentage);
        item.setTotalOpened(totalOpened);

        return item;
    }

    public static void saveAppUsage(AppUsageItem item, Context context, String key) {
        PrefsHelper.putString(context, key + "_package_name", item.getPackageName());
        PrefsHelper.putString(context, key + "_app_name", item.getAppName());
        PrefsHelper.putString(context, key + "_last_time_opened", item.getLastOpened());
        PrefsHelper.putInt(context, key + "_total_opened", item.getTotalOpened());
        PrefsHelper.putInt(context, key + "_percentage", item.getPercentage());
    }
}
