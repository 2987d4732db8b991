/*
 * Stores statistics for one tag in Realm: the owning account id, several indexed long counters
 * that start at zero, and a list of shortcodes. Every field is reached through a plain getter and
 * setter.
 */
package com.elretia.app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Tags extends RealmObject {

    /**
     * The tag string alone is the primary key, so one tag used by two accounts shares a single
     * row; copyToRealmOrUpdate overwrites that row, while copyToRealm throws on the duplicate.
     */
    @PrimaryKey
    @Required
    private String tag;

    @Required
    private String account_id;

    @Index
    private long like = 0;

    @Index
    private long count = 0;

    @Index
    private long comment = 0;


    /**
     * Each shortcode is wrapped in a RealmString so the list can be persisted; on an unmanaged
     * object this stays null until set.
     */
    private RealmList<RealmString> shortcodes;

    @Index
    private long view_count = 0;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public long getLike() {
        return like;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getComment() {
        return comment;
    }

    public void setComment(long comment) {
        this.comment = comment;
    }

    public RealmList<RealmString> getShortcodes() {
        return shortcodes;
    }

    public void setShortcodes(RealmList<RealmString> shortcodes) {
        this.shortcodes = shortcodes;
    }

    public long getView_count() {
        return view_count;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }
}
