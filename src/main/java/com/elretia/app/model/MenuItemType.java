package com.elretia.app.model;

/**
 * The sliding menu's rows; getPosition is the row's index in the menu adapter.
 */
public enum MenuItemType {
    HOME_PAGE(0), PROFILE_VIEWERS(1), ANALYSIS_TOOLS(2), SETTINGS(3);

    private final int position;

    MenuItemType(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
