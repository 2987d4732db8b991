/*
 * Realm row for one post, plus its Parcel form: the fields mirror the post's JSON names, a
 * protected constructor rebuilds an instance from a Parcel and writeToParcel flattens one. The two
 * must stay in step field for field; apart from that the class only holds values behind plain
 * getters and setters.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One post of the account, stored by the analysis run. Parcelable, so a single post can be passed
 * to SingleMediaActivity under "single.media".
 */
public class Media extends RealmObject implements Parcelable {

    /**
     * Android calls createFromParcel when a Media extra is read back from an intent; it hands the
     * Parcel to the protected constructor, which gives a new instance not held by any Realm.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @PrimaryKey
    private String id;

    @Required
    private String account_id = "";

    @Required
    private String shortcode = "";

    @Required
    private String display_url = "";

    @Required
    private String thumbnail_src = "";

    /**
     * Only videos have one; photos keep null.
     */
    private String video_url;

    private boolean is_video;

    /**
     * The counts are longs, moved with writeLong and readLong; a post built without them reads 0.
     */
    private long video_view_count;

    private long edge_media_preview_like;

    private long edge_media_preview_comment_count;

    @Required
    private String caption_title = "";

    private long taken_at_timestamp;

    public Media() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Media(Parcel in) {
        // Each read takes the next value from the Parcel, so a new field must be added at the same
        // place here and in writeToParcel; one read out of place shifts every later field, for
        // example reading a long where a string was written.
        id = in.readString();
        account_id = in.readString();
        shortcode = in.readString();
        display_url = in.readString();
        thumbnail_src = in.readString();
        // writeString and readString carry null as well, so a photo's null video_url comes back as
        // null, not as an empty string.
        video_url = in.readString();
        // Rebuilds the flag from the single byte writeToParcel stores: 1 gives true, 0 gives
        // false.
        is_video = in.readByte() != 0;
        video_view_count = in.readLong();
        edge_media_preview_like = in.readLong();
        edge_media_preview_comment_count = in.readLong();
        caption_title = in.readString();
        taken_at_timestamp = in.readLong();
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

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public String getThumbnail_src() {
        return thumbnail_src;
    }

    public void setThumbnail_src(String thumbnail_src) {
        this.thumbnail_src = thumbnail_src;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public long getVideo_view_count() {
        return video_view_count;
    }

    public void setVideo_view_count(long video_view_count) {
        this.video_view_count = video_view_count;
    }

    public long getEdge_media_preview_like() {
        return edge_media_preview_like;
    }

    public void setEdge_media_preview_like(long edge_media_preview_like) {
        this.edge_media_preview_like = edge_media_preview_like;
    }

    public long getEdge_media_preview_comment_count() {
        return edge_media_preview_comment_count;
    }

    public void setEdge_media_preview_comment_count(long edge_media_preview_comment_count) {
        this.edge_media_preview_comment_count = edge_media_preview_comment_count;
    }

    public String getCaption_title() {
        return caption_title;
    }

    public void setCaption_title(String caption_title) {
        this.caption_title = caption_title;
    }

    public long getTaken_at_timestamp() {
        return taken_at_timestamp;
    }

    public void setTaken_at_timestamp(long taken_at_timestamp) {
        this.taken_at_timestamp = taken_at_timestamp;
    }

    @Override
    public int describeContents() {
        // 0: the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account_id);
        dest.writeString(shortcode);
        dest.writeString(display_url);
        dest.writeString(thumbnail_src);
        dest.writeString(video_url);
        // The flag goes into the Parcel as one byte, 1 for a video and 0 otherwise, which the
        // constructor reads back with readByte.
        dest.writeByte((byte) (is_video ? 1 : 0));
        dest.writeLong(video_view_count);
        dest.writeLong(edge_media_preview_like);
        dest.writeLong(edge_media_preview_comment_count);
        dest.writeString(caption_title);
        dest.writeLong(taken_at_timestamp);
    }
}
