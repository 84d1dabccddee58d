/*
 * Keeps the list it is given by reference, without copying it, so later changes to the caller's
 * list show through getApps.
 */
package app.model;

import app.usage.data.AppUsageItem;

import java.util.List;

/**
 * The apps that UsageAdapter lists, held as one group.
 */
public class AppUsageGroup {

    private List<AppUsageItem> apps;

    public AppUsageGroup(List<AppUsageItem> apps) {
        this.apps = apps;
    }

    public List<AppUsageItem> getApps() {
        return apps;
    }
}
