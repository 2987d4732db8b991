/*
 * A Realm-stored record of a viewed profile that can also be written to a Parcel. The parcel
 * constructor reads the six fields in exactly the order writeToParcel writes them: id, picture
 * URL, following, full name, username, private. Booleans are written as one byte, 1 or 0, and read
 * back as true for any nonzero byte. A field added to one side must go into the other at the same
 * position, or every later value is read into the wrong field.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class LastProfileViewResponse extends RealmObject implements Parcelable {

    /**
     * Required by Parcelable; rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<LastProfileViewResponse> CREATOR = new Creator<LastProfileViewResponse>() {
        @Override
        public LastProfileViewResponse createFromParcel(Parcel in) {
            return new LastProfileViewResponse(in);
        }

        @Override
        public LastProfileViewResponse[] newArray(int size) {
            return new LastProfileViewResponse[size];
        }
    };

    @PrimaryKey
    @Required
    private String id;

    @Required
    private String profile_pic_url;

    private boolean following;

    @Required
    private String full_name;

    @Required
    private String username;

    private boolean is_private;

    /**
     * Realm needs this public no-argument constructor.
     */
    public LastProfileViewResponse() {
    }

    protected LastProfileViewResponse(Parcel in) {
        id = in.readString();
        profile_pic_url = in.readString();
        following = in.readByte() != 0;
        full_name = in.readString();
        username = in.readString();
        is_private = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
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

    public boolean isIs_private() {
        return is_private;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(profile_pic_url);
        // One byte per boolean, matched by the readByte calls in the Parcel constructor.
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeString(full_name);
        dest.writeString(username);
        dest.writeByte((byte) (is_private ? 1 : 0));
    }
}
