/*
 * Holds the shared preference key name for the total app count.
 */
package app.usage.data;

public class AppConstants {

    public static String totalAppCountKey = "total_app_count";
}
