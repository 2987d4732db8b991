package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One story item of the account as recorded on a day, with its image kept as JPEG bytes so the
 * history can show it after the story has expired.
 */
public class Story extends RealmObject {

    @PrimaryKey
    private String id;

    /**
     * dd/MM/yyyy of the day it was recorded.
     */
    @Required
    private String date = "";

    private long story_view_count;

    private byte[] savedPhoto;

    public Story() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStory_view_count() {
        return story_view_count;
    }

    public void setStory_view_count(long story_view_count) {
        this.story_view_count = story_view_count;
    }

    public byte[] getSavedPhoto() {
        return savedPhoto;
    }

    public void setSavedPhoto(byte[] savedPhoto) {
        this.savedPhoto = savedPhoto;
    }
}
