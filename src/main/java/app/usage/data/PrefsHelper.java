/*
 * Reads and writes one SharedPreferences file, "MessangerPreference", which all keys share. The
 * string methods and clearAll reach it through a package context created for the app's own
 * package, and they report failure as false or the default value. The int methods use the given
 * context directly and do not catch errors. Writes use commit, so each call blocks until the
 * change is on disk and returns whether it succeeded.
 */
package app.usage.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Suppresses lint's check on the CONTEXT_IGNORE_SECURITY flag passed to createPackageContext.
 */
@SuppressLint("WrongConstant")
public class PrefsHelper {


    public static boolean clearAll(Context context) {
        try {
            Context otherContext = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences prefs = otherContext.getSharedPreferences("MessangerPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Removes every key, including the usage entries that AppUsageStore writes.
            editor.clear();
            return editor.commit();
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences("MessangerPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        try {
            Context otherContext = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences prefs = otherContext.getSharedPreferences("MessangerPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return editor.commit();
        } catch (Exception ex) {
            return false;
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("MessangerPreference", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent.
        return settings.getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {


        try {
            Context otherContext = context.createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences prefs = otherContext.getSharedPreferences("MessangerPreference", Context.MODE_PRIVATE);
            return prefs.getString(key, defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }
}
