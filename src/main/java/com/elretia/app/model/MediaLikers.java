/*
 * Realm row for one user's like of one of the account's posts, carrying the liker's profile
 * fields, the liked post's image and type, and the day it was recorded, each behind a plain getter
 * and setter.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One like of one of the account's posts. The key is shortcode + "_" + owner_id, so a like seen
 * again on a later run keeps its first likeDate.
 */
public class MediaLikers extends RealmObject {

    /**
     * Set by the caller, never built here: a like by user 42 on post ABC would get the id
     * "ABC_42", so the same user liking two posts makes two rows.
     */
    @PrimaryKey
    private String id;

    /**
     * Ties the row to the account whose post was liked.
     */
    @Required
    private String account_id = "";

    /**
     * The liker's user id.
     */
    @Required
    private String owner_id = "";

    @Required
    private String username = "";

    @Required
    private String full_name = "";

    @Required
    private String profile_pic_url = "";

    /**
     * The liked post.
     */
    @Required
    private String shortcode = "";

    /**
     * The liked post's image and video flag are kept on the like row itself, so a like can be
     * shown without looking up the post.
     */
    @Required
    private String display_url = "";

    /**
     * A primitive with no initializer, so a row saved without setIs_video reads false.
     */
    private boolean is_video;

    /**
     * The plain day (dd/MM/yyyy, no time) the like was first seen; compared with equals.
     */
    @Required
    private String likeDate = "";

    /**
     * Realm needs a public no-argument constructor to create rows of this class.
     */
    public MediaLikers() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getLikeDate() {
        return likeDate;
    }

    public void setLikeDate(String likeDate) {
        this.likeDate = likeDate;
    }
}
