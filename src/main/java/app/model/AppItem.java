/*
 * A value holder whose three fields are set once by the constructor. After that they are only read
 * through the getters, so an item never changes once it is built.
 */
package app.model;

/**
 * One site of the site grid: its name, the link it opens and its icon's drawable id.
 */
public class AppItem {

    private String name;
    private String appLink;
    private int iconResId;

    public AppItem(String name, String appLink, int iconResId) {
        this.name = name;
        this.appLink = appLink;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public String getAppLink() {
        return appLink;
    }

    public int getIconResId() {
        return iconResId;
    }
}
