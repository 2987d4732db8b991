package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One viewer of the account's stories on one day. The key joins the viewer id and the day, so
 * re-saving a viewer on the same day updates the row while other days stay in the history.
 */
public class StoryViewersRealm extends RealmObject {

    /**
     * id + "_" + date, kept up to date by setId and setDate.
     */
    @PrimaryKey
    private String id_date = "";

    @Required
    private String id = "";

    /**
     * dd/MM/yyyy of the day the viewer was seen.
     */
    @Required
    private String date = "";

    @Required
    private String username = "";

    @Required
    private String profile_pic_url = "";

    private boolean followed_by_viewer;

    private boolean requested_by_viewer;

    /**
     * The viewer follows the account.
     */
    private boolean is_follower;

    public StoryViewersRealm() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        id_date = id + "_" + date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        id_date = id + "_" + date;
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

    public boolean isRequested_by_viewer() {
        return requested_by_viewer;
    }

    public void setRequested_by_viewer(boolean requested_by_viewer) {
        this.requested_by_viewer = requested_by_viewer;
    }

    public boolean isIs_follower() {
        return is_follower;
    }

    public void setIs_follower(boolean is_follower) {
        this.is_follower = is_follower;
    }
}
