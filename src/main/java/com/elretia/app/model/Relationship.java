/*
 * Stores one related account entry as a Realm object, tagged with an account_id. It holds display
 * fields, four viewer and relation flags, four start_ and end_ string columns, an earnedFollower
 * flag and an int view count. Each public accessor forwards to a realmGet$ or realmSet$ method,
 * which a managed proxy overrides to use the stored row. Seven of its field names also appear on
 * RelationshipResponse.Node: id, username, full_name, profile_pic_url, is_private, is_verified and
 * followed_by_viewer. This class does not convert between the two.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_elretia_app_model_RelationshipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Relationship extends RealmObject implements com_elretia_app_model_RelationshipRealmProxyInterface {

    @PrimaryKey
    private String id;
    /**
     * account_id is an ordinary required column rather than a key, so many Relationship rows can
     * share the same value.
     */
    @Required
    private String account_id;
    @Required
    private String username;
    @Required
    private String full_name;
    /**
     * Required, like the other string columns here, so a missing picture URL must still be given a
     * non-null value before the object is stored.
     */
    @Required
    private String profile_pic_url;
    private boolean is_private;
    private boolean is_verified;
    private boolean followed_by_viewer;
    private boolean requested_by_viewer;
    /**
     * followed_by and following_by are kept apart from followed_by_viewer and requested_by_viewer.
     * All four start as false, and nothing in this class keeps them consistent with one another.
     */
    private boolean followed_by;
    private boolean following_by;
    /**
     * The four start_ and end_ columns are required strings, not dates or numbers. Each must be
     * assigned before the object is stored, and any comparison between them is left to callers.
     */
    @Required
    private String start_following;
    @Required
    private String start_followers;
    @Required
    private String end_followers;
    @Required
    private String end_following;
    /**
     * A plain boolean column that starts as false; only its setter changes it.
     */
    private boolean earnedFollower;
    /**
     * An int rather than a long like Profile's counts. An increment past 2147483647 wraps to a
     * negative number.
     */
    private int profile_view_count;

    /**
     * Only the proxy subclass runs the branch; an instance built with new stays unmanaged until it
     * is copied into a Realm.
     */
    public Relationship() {
        // Realm-managed proxies bind their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * To increment the count, read it here and write the sum through setProfile_view_count. On a
     * managed object both steps must run in one write transaction, or another writer's change can
     * be lost between them.
     */
    public int getProfile_view_count() {
        return realmGet$profile_view_count();
    }

    public void setProfile_view_count(int profile_view_count) {
        realmSet$profile_view_count(profile_view_count);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a change to the key of a stored object, so assign the id only on an unmanaged
     * instance.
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

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getFull_name() {
        return realmGet$full_name();
    }

    public void setFull_name(String full_name) {
        realmSet$full_name(full_name);
    }

    public String getProfile_pic_url() {
        return realmGet$profile_pic_url();
    }

    public void setProfile_pic_url(String profile_pic_url) {
        realmSet$profile_pic_url(profile_pic_url);
    }

    /**
     * The doubled is prefix comes from the field name is_private combined with the boolean getter
     * convention.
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

    public boolean isFollowed_by_viewer() {
        return realmGet$followed_by_viewer();
    }

    public void setFollowed_by_viewer(boolean followed_by_viewer) {
        realmSet$followed_by_viewer(followed_by_viewer);
    }

    public boolean isRequested_by_viewer() {
        return realmGet$requested_by_viewer();
    }

    public void setRequested_by_viewer(boolean requested_by_viewer) {
        realmSet$requested_by_viewer(requested_by_viewer);
    }

    public boolean isFollowed_by() {
        return realmGet$followed_by();
    }

    public void setFollowed_by(boolean followed_by) {
        realmSet$followed_by(followed_by);
    }

    /**
     * Reads the following_by column, which is separate from followed_by.
     */
    public boolean isFollowing_by() {
        return realmGet$following_by();
    }

    public void setFollowing_by(boolean following_by) {
        realmSet$following_by(following_by);
    }

    /**
     * Returns the stored string unchanged, with no parsing.
     */
    public String getStart_following() {
        return realmGet$start_following();
    }

    public void setStart_following(String start_following) {
        realmSet$start_following(start_following);
    }

    public String getStart_followers() {
        return realmGet$start_followers();
    }

    public void setStart_followers(String start_followers) {
        realmSet$start_followers(start_followers);
    }

    public String getEnd_followers() {
        return realmGet$end_followers();
    }

    public void setEnd_followers(String end_followers) {
        realmSet$end_followers(end_followers);
    }

    public String getEnd_following() {
        return realmGet$end_following();
    }

    public void setEnd_following(String end_following) {
        realmSet$end_following(end_following);
    }

    /**
     * A boolean getter, so it uses the is prefix over the field name earnedFollower.
     */
    public boolean isEarnedFollower() {
        return realmGet$earnedFollower();
    }

    public void setEarnedFollower(boolean earnedFollower) {
        realmSet$earnedFollower(earnedFollower);
    }

    @Override
    public String realmGet$account_id() {
        return account_id;
    }

    @Override
    public boolean realmGet$earnedFollower() {
        return earnedFollower;
    }

    @Override
    public String realmGet$end_followers() {
        return end_followers;
    }

    @Override
    public String realmGet$end_following() {
        return end_following;
    }

    @Override
    public boolean realmGet$followed_by() {
        return followed_by;
    }

    @Override
    public boolean realmGet$followed_by_viewer() {
        return followed_by_viewer;
    }

    @Override
    public boolean realmGet$following_by() {
        return following_by;
    }

    @Override
    public String realmGet$full_name() {
        return full_name;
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
    public String realmGet$profile_pic_url() {
        return profile_pic_url;
    }

    /**
     * Returns the raw int field; on a managed object the proxy's override reads the stored column
     * instead.
     */
    @Override
    public int realmGet$profile_view_count() {
        return profile_view_count;
    }

    @Override
    public boolean realmGet$requested_by_viewer() {
        return requested_by_viewer;
    }

    @Override
    public String realmGet$start_followers() {
        return start_followers;
    }

    @Override
    public String realmGet$start_following() {
        return start_following;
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
    public void realmSet$earnedFollower(boolean earnedFollower) {
        this.earnedFollower = earnedFollower;
    }

    @Override
    public void realmSet$end_followers(String end_followers) {
        this.end_followers = end_followers;
    }

    @Override
    public void realmSet$end_following(String end_following) {
        this.end_following = end_following;
    }

    @Override
    public void realmSet$followed_by(boolean followed_by) {
        this.followed_by = followed_by;
    }

    @Override
    public void realmSet$followed_by_viewer(boolean followed_by_viewer) {
        this.followed_by_viewer = followed_by_viewer;
    }

    @Override
    public void realmSet$following_by(boolean following_by) {
        this.following_by = following_by;
    }

    @Override
    public void realmSet$full_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * Assigns the key field directly, including null; uniqueness is enforced by Realm, not here.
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
    public void realmSet$profile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    @Override
    public void realmSet$profile_view_count(int profile_view_count) {
        this.profile_view_count = profile_view_count;
    }

    @Override
    public void realmSet$requested_by_viewer(boolean requested_by_viewer) {
        this.requested_by_viewer = requested_by_viewer;
    }

    @Override
    public void realmSet$start_followers(String start_followers) {
        this.start_followers = start_followers;
    }

    @Override
    public void realmSet$start_following(String start_following) {
        this.start_following = start_following;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
