/*
 * Realm row for one comment on the account's posts: who wrote it, what it says, which post it is
 * on and when, held in fields with plain getters and setters and no logic.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One comment on one of the account's posts, keyed by the comment id.
 */
public class MediaCommenters extends RealmObject {

    /**
     * Set by the caller; it has no default, so it stays null until setId runs.
     */
    @PrimaryKey
    private String id;

    /**
     * Ties the row to the account whose post was commented, so rows of different accounts can
     * share the same table.
     */
    @Required
    private String account_id = "";

    /**
     * The commenter's user id.
     */
    @Required
    private String owner_id = "";

    @Required
    private String username = "";

    @Required
    private String owner_profile_pic_url = "";

    @Required
    private String text = "";

    /**
     * The commented post.
     */
    @Required
    private String shortcode = "";

    /**
     * Epoch seconds, as the service sends it.
     */
    private long created_at;

    /**
     * The day (dd/MM/yyyy) the comment was written.
     */
    @Required
    private String commentDate = "";

    public MediaCommenters() {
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

    public String getOwner_profile_pic_url() {
        return owner_profile_pic_url;
    }

    public void setOwner_profile_pic_url(String owner_profile_pic_url) {
        this.owner_profile_pic_url = owner_profile_pic_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }
}
