package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table the code only clears (logout, clear cache).
 */
public class Activities extends RealmObject {

    @PrimaryKey
    private String id;

    public Activities() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
