/*
 * Gson targets for a user search answer: the outer class wraps the "user" object of one result,
 * and the nested User holds the found user's fields and turns them into a Parcel and back, in the
 * same field order both ways.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson shape of one element of the topsearch "users" array: {"user": {...}}.
 */
public class SearchResponse {

    /**
     * Null when a result element has no "user" key, since Gson leaves absent fields unset.
     */
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }

    /**
     * A found user. Parcelable, so it can be passed to ProfileDetailActivity under "profile.user".
     * A numeric pk in the JSON is read into the String field.
     */
    public static class User implements Parcelable {

        /**
         * Used by Android when a User extra is read back from an intent; it passes the Parcel to
         * the protected constructor.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        @SerializedName("pk")
        private String pk;

        @SerializedName("username")
        private String username;

        @SerializedName("full_name")
        private String full_name;

        @SerializedName("profile_pic_url")
        private String profile_pic_url;

        /**
         * Only a getter: the value comes from the JSON or the Parcel, and the class itself never
         * changes it.
         */
        @SerializedName("is_private")
        private boolean is_private;

        /**
         * The viewer follows this user.
         */
        @SerializedName("following")
        private boolean following;

        /**
         * Gson builds instances through this constructor and then sets the annotated fields by
         * reflection, so missing keys leave null strings and false flags.
         */
        public User() {
        }

        /**
         * Reads in the order writeToParcel writes.
         */
        protected User(Parcel in) {
            // Reads must follow writeToParcel exactly; reading pk after username, for example,
            // would swap the two strings.
            pk = in.readString();
            username = in.readString();
            full_name = in.readString();
            profile_pic_url = in.readString();
            // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte
            // is read as true.
            is_private = in.readByte() != 0;
            following = in.readByte() != 0;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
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

        public boolean isIs_private() {
            return is_private;
        }

        public boolean isFollowing() {
            return following;
        }

        public void setFollowing(boolean following) {
            this.following = following;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pk);
            dest.writeString(username);
            dest.writeString(full_name);
            dest.writeString(profile_pic_url);
            dest.writeByte((byte) (is_private ? 1 : 0));
            dest.writeByte((byte) (following ? 1 : 0));
        }
    }
}
