/*
 * Holds one app's usage figures: package, name, icon, open count, percentage and last-opened text.
 * AppUsageStore fills it from preferences and writes it back through the getters.
 */
package app.usage.data;

import android.graphics.drawable.Drawable;

public class AppUsageItem {

    private String lastOpened;
    private int percentage;
    private int totalOpened;
    private String appName;
    Drawable icon;
    private String packageName;


    /**
     * Leaves every field at its default: null strings and icon, zero counts.
     */
    public AppUsageItem(){
    }

    /**
     * Only identity and icon are set here; the usage figures come through the setters afterwards.
     */
    public AppUsageItem(String packageName, String appName, Drawable icon){
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getLastOpened() {
        return lastOpened;
    }

    public void setTotalOpened(int totalOpened) {
        this.totalOpened = totalOpened;
    }

    public void setLastOpened(String lastOpened) {
        this.lastOpened = lastOpened;
    }

    public int getTotalOpened() {
        return totalOpened;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
