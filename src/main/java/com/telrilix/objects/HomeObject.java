package com.telrilix.objects;

/**
 * An entry of a list or menu: an optional icon resource, its title, the asset path it opens and
 * its type.
 */
public class HomeObject {

    private final Integer icon;
    private final String title;
    private final String path;
    private final int type;

    public HomeObject(Integer icon, String title, String path, int type) {
        this.icon = icon;
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
