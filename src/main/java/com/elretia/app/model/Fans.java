/*
 * A fan record stored by Realm and keyed by id, holding the account's names, picture URL, like,
 * comment and total counters, and visibility and follow flags. The four @Required strings cannot
 * be null when the object is saved, or Realm rejects it. Nothing here keeps total equal to like
 * plus comment; each counter is stored on its own.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Fans extends RealmObject {

    /**
     * Realm primary key, so two objects with the same id cannot both be inserted as new rows.
     */
    @PrimaryKey
    private String id;

    @Required
    private String account_id;

    @Required
    private String full_name;

    @Required
    private String username;

    @Required
    private String profile_pic_url;

    /**
     * Plain counters with no range checks; any long value is accepted.
     */
    private long like;
    private long comment;
    private long total;
    private boolean secret;
    private boolean is_private;
    private boolean request_by_viewer;
    private boolean followed_by_viewer;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Fans() {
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

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public boolean isFollowed_by_viewer() {
        return followed_by_viewer;
    }

    public void setFollowed_by_viewer(boolean followed_by_viewer) {
        this.followed_by_viewer = followed_by_viewer;
    }

    public long getLike() {
        return like;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public long getComment() {
        return comment;
    }

    public void setComment(long comment) {
        this.comment = comment;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public boolean isRequest_by_viewer() {
        return request_by_viewer;
    }

    public void setRequest_by_viewer(boolean request_by_viewer) {
        this.request_by_viewer = request_by_viewer;
    }
}
