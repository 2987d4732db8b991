package com.elretia.app.interfaces;

import com.elretia.app.model.Relationship;

/**
 * A row's check box in a selectable user list was changed. The position is boxed, so callers can
 * remove it from their position list as an object.
 */
public interface ISelected {

    void onSelectedClick(Relationship relationship, boolean isChecked, Integer position);
}
