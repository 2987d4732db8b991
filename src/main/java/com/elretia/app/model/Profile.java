/*
 * Holds one stored profile record in a Realm database as string, long and boolean columns keyed by
 * id. Each public getter and setter forwards to the matching realmGet$ or realmSet$ method of the
 * proxy interface. On a plain instance those methods read and write the Java fields directly. A
 * Realm-managed proxy subclass overrides them to work on the stored row, so callers should go
 * through the public accessors rather than the fields. Changes to a managed instance must happen
 * inside a Realm write transaction.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_elretia_app_model_ProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject and implementing the proxy interface makes this a Realm model class. Each
 * persisted column is a private field with one realmGet$ and one realmSet$ method on that
 * interface.
 */
public class Profile extends RealmObject implements com_elretia_app_model_ProfileRealmProxyInterface {

    @PrimaryKey @Required
    private String id;
    /**
     * Count columns are primitive longs, so they start at 0 and can never be null.
     */
    private long highlight_reel_count;
    @Required
    private String account_id;
    /**
     * Stored as a required string column like the others; nothing in this class transforms or
     * encodes the value.
     */
    @Required
    private String cookie;
    @Required
    private String biography;
    /**
     * Flag columns are primitive booleans and start as false.
     */
    private boolean is_verified;
    private boolean is_private;
    @Required
    private String full_name;
    @Required
    private String external_url;
    @Required
    private String username;
    private long edge_followed_by;
    private long edge_follow;
    @Required
    private String profile_pic_url_hd;
    private long edge_owner_to_timeline_media;
    private long edge_saved_media;

    /**
     * Runs for plain instances built with new as well as for the proxy subclass Realm creates. A
     * plain instance skips the branch and stays unmanaged until it is copied into a Realm.
     */
    public Profile() {
        // Realm-managed proxies bind their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$id, so a managed proxy returns the stored key instead of the local
     * field.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a change to the primary key of an object already stored, so set the id only on
     * unmanaged instances.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getAccount_id() {
        return realmGet$account_id();
    }

    public void setAccount_id(String account_id) {
        realmSet$account_id(account_id);
    }

    public String getBiography() {
        return realmGet$biography();
    }

    public void setBiography(String biography) {
        realmSet$biography(biography);
    }

    public String getExternal_url() {
        return realmGet$external_url();
    }

    public void setExternal_url(String external_url) {
        realmSet$external_url(external_url);
    }

    public long getEdge_followed_by() {
        return realmGet$edge_followed_by();
    }

    public void setEdge_followed_by(long edge_followed_by) {
        realmSet$edge_followed_by(edge_followed_by);
    }

    public long getEdge_follow() {
        return realmGet$edge_follow();
    }

    public void setEdge_follow(long edge_follow) {
        realmSet$edge_follow(edge_follow);
    }

    public String getFull_name() {
        return realmGet$full_name();
    }

    public void setFull_name(String full_name) {
        realmSet$full_name(full_name);
    }

    /**
     * Like the other long counts, the value is stored as given; this class applies no range
     * checks.
     */
    public long getHighlight_reel_count() {
        return realmGet$highlight_reel_count();
    }

    public void setHighlight_reel_count(long highlight_reel_count) {
        realmSet$highlight_reel_count(highlight_reel_count);
    }

    /**
     * The getter keeps the field's is_ prefix and adds the bean is prefix, which produces the
     * doubled name.
     */
    public boolean isIs_private() {
        return realmGet$is_private();
    }

    public void setIs_private(boolean is_private) {
        realmSet$is_private(is_private);
    }

    public boolean isIs_verified() {
        return realmGet$is_verified();
    }

    public void setIs_verified(boolean is_verified) {
        realmSet$is_verified(is_verified);
    }

    public String getProfile_pic_url_hd() {
        return realmGet$profile_pic_url_hd();
    }

    public void setProfile_pic_url_hd(String profile_pic_url_hd) {
        realmSet$profile_pic_url_hd(profile_pic_url_hd);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public long getEdge_owner_to_timeline_media() {
        return realmGet$edge_owner_to_timeline_media();
    }

    public void setEdge_owner_to_timeline_media(long edge_owner_to_timeline_media) {
        realmSet$edge_owner_to_timeline_media(edge_owner_to_timeline_media);
    }

    public long getEdge_saved_media() {
        return realmGet$edge_saved_media();
    }

    public void setEdge_saved_media(long edge_saved_media) {
        realmSet$edge_saved_media(edge_saved_media);
    }

    /**
     * Returns the stored string as it is, with no decoding.
     */
    public String getCookie() {
        return realmGet$cookie();
    }

    public void setCookie(String cookie) {
        realmSet$cookie(cookie);
    }

    @Override
    public String realmGet$account_id() {
        return account_id;
    }

    @Override
    public String realmGet$biography() {
        return biography;
    }

    @Override
    public String realmGet$cookie() {
        return cookie;
    }

    @Override
    public long realmGet$edge_follow() {
        return edge_follow;
    }

    @Override
    public long realmGet$edge_followed_by() {
        return edge_followed_by;
    }

    @Override
    public long realmGet$edge_owner_to_timeline_media() {
        return edge_owner_to_timeline_media;
    }

    @Override
    public long realmGet$edge_saved_media() {
        return edge_saved_media;
    }

    @Override
    public String realmGet$external_url() {
        return external_url;
    }

    @Override
    public String realmGet$full_name() {
        return full_name;
    }

    @Override
    public long realmGet$highlight_reel_count() {
        return highlight_reel_count;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$is_private() {
        return is_private;
    }

    @Override
    public boolean realmGet$is_verified() {
        return is_verified;
    }

    @Override
    public String realmGet$profile_pic_url_hd() {
        return profile_pic_url_hd;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$account_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$biography(String biography) {
        this.biography = biography;
    }

    @Override
    public void realmSet$cookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public void realmSet$edge_follow(long edge_follow) {
        this.edge_follow = edge_follow;
    }

    @Override
    public void realmSet$edge_followed_by(long edge_followed_by) {
        this.edge_followed_by = edge_followed_by;
    }

    @Override
    public void realmSet$edge_owner_to_timeline_media(long edge_owner_to_timeline_media) {
        this.edge_owner_to_timeline_media = edge_owner_to_timeline_media;
    }

    @Override
    public void realmSet$edge_saved_media(long edge_saved_media) {
        this.edge_saved_media = edge_saved_media;
    }

    @Override
    public void realmSet$external_url(String external_url) {
        this.external_url = external_url;
    }

    @Override
    public void realmSet$full_name(String full_name) {
        this.full_name = full_name;
    }

    @Override
    public void realmSet$highlight_reel_count(long highlight_reel_count) {
        this.highlight_reel_count = highlight_reel_count;
    }

    /**
     * Assigns the key field with no uniqueness check; Realm enforces uniqueness of the key at
     * storage time.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_private(boolean is_private) {
        this.is_private = is_private;
    }

    @Override
    public void realmSet$is_verified(boolean is_verified) {
        this.is_verified = is_verified;
    }

    @Override
    public void realmSet$profile_pic_url_hd(String profile_pic_url_hd) {
        this.profile_pic_url_hd = profile_pic_url_hd;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
