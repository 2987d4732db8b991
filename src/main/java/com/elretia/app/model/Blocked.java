/*
 * Realm row for one result of the block check: the user's name and picture fields, the time of the
 * check and a flag, each behind a plain getter and setter with no logic of its own.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A user found by the block check to have blocked the account, keyed by the user's pk, so a
 * repeated check updates the same row.
 */
public class Blocked extends RealmObject {

    @PrimaryKey
    private String id;

    @Required
    private String account_id = "";

    @Required
    private String username = "";

    @Required
    private String full_name = "";

    @Required
    private String profile_pic_url = "";

    /**
     * dd/MM/yyyy HH:mm:ss of the check.
     */
    @Required
    private String date = "";

    /**
     * A primitive with no initializer, so a row saved without setBlocked reads false.
     */
    private boolean blocked;

    public Blocked() {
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
