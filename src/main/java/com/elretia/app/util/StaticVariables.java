/*
 * Holds one process-wide menu item type, shared through a static field.
 */
package com.elretia.app.util;

import com.elretia.app.model.MenuItemType;

public class StaticVariables {

    /**
     * Null until assigned, and not saved, so it resets when the process restarts.
     */
    public static MenuItemType menuItemType = null;

}
