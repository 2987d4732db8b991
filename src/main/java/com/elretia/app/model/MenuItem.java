package com.elretia.app.model;

/**
 * One sliding menu row: its title and icon.
 */
public class MenuItem {

    private String name;

    private int imageResId;

    public MenuItem(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
