package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table the code only clears (logout, clear cache).
 */
public class LastViewProfile extends RealmObject {

    @PrimaryKey
    private String id;

    public LastViewProfile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
