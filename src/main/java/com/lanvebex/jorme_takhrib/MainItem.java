package com.lanvebex.jorme_takhrib;

import android.graphics.drawable.Drawable;

/**
 * An item of the home screen: the id that MainListAdapter's switch acts on, its title and its icon.
 */
public class MainItem {
    /**
     * All fields are set only in the constructor and have no setters, so an item's id, title and
     * icon never change.
     */
    private int id;
    private String title;
    private Drawable icon;

    public MainItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
