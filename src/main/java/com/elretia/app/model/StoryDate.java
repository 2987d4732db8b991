package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A day (dd/MM/yyyy) on which stories were recorded. The day is the key, so visiting the story
 * screen twice a day keeps one row.
 */
public class StoryDate extends RealmObject {

    @PrimaryKey
    private String date;

    public StoryDate() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
