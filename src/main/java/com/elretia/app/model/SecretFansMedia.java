/*
 * Carries one media item's URL and shortcode plus two flags, isCommenter and isLiker, between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move the same four
 * fields in the same order: two strings, then two bytes.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecretFansMedia implements Parcelable {

    private String mediaUrl;
    private String shortcode;
    private boolean isCommenter;
    private boolean isLiker;

    public SecretFansMedia() {
    }

    /**
     * The order must match writeToParcel exactly; any nonzero byte reads back as true.
     */
    protected SecretFansMedia(Parcel in) {
        mediaUrl = in.readString();
        shortcode = in.readString();
        isCommenter = in.readByte() != 0;
        isLiker = in.readByte() != 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild an instance from a Parcel.
     */
    public static final Creator<SecretFansMedia> CREATOR = new Creator<SecretFansMedia>() {
        @Override
        public SecretFansMedia createFromParcel(Parcel in) {
            return new SecretFansMedia(in);
        }

        @Override
        public SecretFansMedia[] newArray(int size) {
            return new SecretFansMedia[size];
        }
    };

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public boolean isCommenter() {
        return isCommenter;
    }

    /**
     * Bean naming drops the is prefix from the field, so the setter is setCommenter while the
     * getter is isCommenter.
     */
    public void setCommenter(boolean commenter) {
        isCommenter = commenter;
    }

    public boolean isLiker() {
        return isLiker;
    }

    public void setLiker(boolean liker) {
        isLiker = liker;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUrl);
        dest.writeString(shortcode);
        dest.writeByte((byte) (isCommenter ? 1 : 0));
        dest.writeByte((byte) (isLiker ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
