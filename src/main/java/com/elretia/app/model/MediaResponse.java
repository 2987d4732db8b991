/*
 * Models a JSON response as a tree of plain data classes that Gson fills through the
 * @SerializedName keys on public fields. The path runs MediaResponse to Data to User to
 * Edge_owner_to_timeline_media, whose list of Edges each wraps one Node holding a media item's
 * URLs, flags, like preview, comment preview, comment page, caption and thumbnail sizes. Every
 * class also implements Parcelable, so the whole tree can be flattened into an Android Parcel and
 * rebuilt, each level writing its children through their own writeToParcel. For each class,
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Getters
 * and setters only read and assign fields, with no checks.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree: the top-level JSON object with a "status" string and a "data" object.
 * Parceling it writes status and then recurses into Data, so one writeParcelable call on a
 * MediaResponse carries the full nested response.
 */
public class MediaResponse implements Parcelable {
    /**
     * Gson matches the JSON key "status" to this field; if the key is missing the field stays
     * null, since nothing here sets a default.
     */
    @SerializedName("status")
    public String status;
    /**
     * Entry point into the nested tree; null when the JSON has no "data" object, and then nothing
     * below it is parceled either.
     */
    @SerializedName("data")
    public Data data;

    /**
     * Returns 0 because no field holds a file descriptor, the only special content the
     * describeContents flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status before data; the Parcel constructor reads in exactly this order, so reordering
     * either side makes the string and the nested object be read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        // writeParcelable records the class name ahead of Data's own fields, which is what lets
        // readParcelable find Data's CREATOR; a null data is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * No-argument constructor so Gson and callers can create an empty instance; all fields start
     * null.
     */
    public MediaResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading the same two values in
     * the same order; only CREATOR calls it.
     */
    protected MediaResponse(Parcel in) {
        this.status = in.readString();
        // Passing Data's class loader lets the framework resolve the nested class named in the
        // parcel; a loader that cannot see the class would make the read fail.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparceling;
     * renaming it or making it non-static breaks reading MediaResponse from a Parcel.
     */
    public static final Creator<MediaResponse> CREATOR = new Creator<MediaResponse>() {
        @Override
        public MediaResponse createFromParcel(Parcel source) {
            return new MediaResponse(source);
        }

        @Override
        public MediaResponse[] newArray(int size) {
            return new MediaResponse[size];
        }
    };

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Wraps the "data" JSON object, which holds only the user; it exists so the Java nesting
     * matches the JSON nesting Gson walks.
     */
    public static class Data implements Parcelable {
        /**
         * Maps the "user" key; the object below it carries the timeline media.
         */
        @SerializedName("user")
        public User user;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the user is written, and the Parcel constructor reads only the user back,
            // keeping both sides at one value.
            dest.writeParcelable(this.user, flags);
        }

        public Data() {
        }

        /**
         * Mirrors writeToParcel: one readParcelable, giving null if a null user was written.
         */
        protected Data(Parcel in) {
            this.user = in.readParcelable(User.class.getClassLoader());
        }

        /**
         * Required CREATOR for Data; called from MediaResponse's constructor through
         * readParcelable.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * @return The user
         */
        public User getUser() {
            return user;
        }

        /**
         * @param user The user
         */
        public void setUser(User user) {
            this.user = user;
        }

    }

    /**
     * The "user" object; of its JSON content this class keeps only the timeline media collection,
     * and other keys in that object are ignored by Gson.
     */
    public static class User implements Parcelable {
        /**
         * The JSON key and the field name are the same, so the class name
         * Edge_owner_to_timeline_media mirrors the key as it stands.
         */
        @SerializedName("edge_owner_to_timeline_media")
        public Edge_owner_to_timeline_media edge_owner_to_timeline_media;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A single nested write; User's constructor reads it back with the matching class
            // loader.
            dest.writeParcelable(this.edge_owner_to_timeline_media, flags);
        }

        public User() {
        }

        /**
         * Reads the one nested object; null when none was written.
         */
        protected User(Parcel in) {
            this.edge_owner_to_timeline_media = in.readParcelable(Edge_owner_to_timeline_media.class.getClassLoader());
        }

        /**
         * Required CREATOR for User, reached when Data is unparceled.
         */
        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        /**
         * @return The edge_owner_to_timeline_media
         */
        public Edge_owner_to_timeline_media getEdge_owner_to_timeline_media() {
            return edge_owner_to_timeline_media;
        }

        /**
         * @param edge_owner_to_timeline_media The edge_owner_to_timeline_media
         */
        public void setEdge_owner_to_timeline_media(Edge_owner_to_timeline_media edge_owner_to_timeline_media) {
            this.edge_owner_to_timeline_media = edge_owner_to_timeline_media;
        }

    }

    /**
     * Holds one page of timeline media: the list of edges, the paging info and a count. count is
     * read from JSON on its own, so nothing here ties it to edges.size(); a caller must not assume
     * they match.
     */
    public static class Edge_owner_to_timeline_media implements Parcelable {
        /**
         * Each element wraps one media node; the list is null if the key is missing and empty if
         * the JSON array is empty, and the two cases survive parceling differently only in that
         * null stays null and empty stays empty.
         */
        @SerializedName("edges")
        public List<Edges> edges;
        /**
         * Paging info for fetching the next page; its end_cursor and has_next_page travel with the
         * edges.
         */
        @SerializedName("page_info")
        public Page_info page_info;
        /**
         * Primitive int, so a missing "count" key leaves 0, which cannot be told apart from a real
         * zero.
         */
        @SerializedName("count")
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the list size, or -1 for a null list, then each element's
            // fields without class names; that is why the reader must supply Edges.CREATOR
            // explicitly.
            dest.writeTypedList(this.edges);
            // Order here is edges, page_info, count; the constructor below reads in the same
            // order.
            dest.writeParcelable(this.page_info, flags);
            dest.writeInt(this.count);
        }

        public Edge_owner_to_timeline_media() {
        }

        protected Edge_owner_to_timeline_media(Parcel in) {
            // createTypedArrayList reads the size written above and builds each element with the
            // given CREATOR, returning null when -1 was written; it must run before page_info is
            // read.
            this.edges = in.createTypedArrayList(Edges.CREATOR);
            this.page_info = in.readParcelable(Page_info.class.getClassLoader());
            // count is read last because it was written last; moving it earlier would read list
            // bytes as the int.
            this.count = in.readInt();
        }

        public static final Creator<Edge_owner_to_timeline_media> CREATOR = new Creator<Edge_owner_to_timeline_media>() {
            @Override
            public Edge_owner_to_timeline_media createFromParcel(Parcel source) {
                return new Edge_owner_to_timeline_media(source);
            }

            @Override
            public Edge_owner_to_timeline_media[] newArray(int size) {
                return new Edge_owner_to_timeline_media[size];
            }
        };

        /**
         * @return The edges
         */
        public List<Edges> getEdges() {
            // Returns the field itself, not a copy, so changes made through the returned list
            // change this object.
            return edges;
        }

        /**
         * @param edges The edges
         */
        public void setEdges(List<Edges> edges) {
            this.edges = edges;
        }

        /**
         * @return The page_info
         */
        public Page_info getPage_info() {
            return page_info;
        }

        /**
         * @param page_info The page_info
         */
        public void setPage_info(Page_info page_info) {
            this.page_info = page_info;
        }

        /**
         * @return The count
         */
        public int getCount() {
            return count;
        }

        /**
         * @param count The count
         */
        public void setCount(int count) {
            this.count = count;
        }

    }

    /**
     * One element of the timeline edges list; it only wraps the media node, matching the JSON
     * shape of an object with a "node" key.
     */
    public static class Edges implements Parcelable {
        @SerializedName("node")
        public Node node;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the node's class name so readParcelable below can find Node's
            // CREATOR; a null node round-trips as null.
            dest.writeParcelable(this.node, flags);
        }

        public Edges() {
        }

        protected Edges(Parcel in) {
            // Node's class loader is used to resolve the class name recorded by writeParcelable.
            this.node = in.readParcelable(Node.class.getClassLoader());
        }

        /**
         * CREATOR for Edges; Edge_owner_to_timeline_media hands it to createTypedArrayList, so
         * each list element is built here.
         */
        public static final Creator<Edges> CREATOR = new Creator<Edges>() {
            @Override
            public Edges createFromParcel(Parcel source) {
                return new Edges(source);
            }

            @Override
            public Edges[] newArray(int size) {
                return new Edges[size];
            }
        };

        /**
         * @return The node
         */
        public Node getNode() {
            // Returns the stored node reference; null if the edge had no "node" in the JSON.
            return node;
        }

        /**
         * @param node The node
         */
        public void setNode(Node node) {
            this.node = node;
        }

    }

    /**
     * A single media item with its URLs, viewer flags, counts and nested like, comment and caption
     * objects. Its writeToParcel and Parcel constructor handle 19 fields, so adding a field means
     * adding it at the same position on both sides.
     */
    public static class Node implements Parcelable {
        /**
         * A long rather than an int, so a view count above 2147483647 still fits.
         */
        @SerializedName("video_view_count")
        public long video_view_count;
        @SerializedName("video_url")
        public String video_url;
        @SerializedName("thumbnail_src")
        public String thumbnail_src;
        /**
         * The JSON key is "thumbnail_resources" while the field is spelled thumnailResources; Gson
         * matches on the annotation, so the spelling does not affect parsing.
         */
        @SerializedName("thumbnail_resources")
        public List<ThumbnailResources> thumnailResources;
        /**
         * The viewer flags are primitives, so a missing key leaves false, the same as an explicit
         * false.
         */
        @SerializedName("viewer_in_photo_of_you")
        public boolean viewer_in_photo_of_you;
        @SerializedName("viewer_has_saved_to_collection")
        public boolean viewer_has_saved_to_collection;
        @SerializedName("viewer_has_saved")
        public boolean viewer_has_saved;
        @SerializedName("viewer_has_liked")
        public boolean viewer_has_liked;
        /**
         * Preview of likes: a short list of liking users plus a total count.
         */
        @SerializedName("edge_media_preview_like")
        public Edge_media_preview_like edge_media_preview_like;
        /**
         * Stored as a plain int exactly as given in the JSON; no conversion is done here.
         */
        @SerializedName("taken_at_timestamp")
        public int taken_at_timestamp;
        @SerializedName("comments_disabled")
        public boolean comments_disabled;
        /**
         * The fuller comment object, with its own paging info, as opposed to the preview held in
         * edge_media_preview_comment.
         */
        @SerializedName("edge_media_to_comment")
        public Edge_media_to_comment edge_media_to_comment;
        @SerializedName("edge_media_preview_comment")
        public Edge_media_preview_comment edge_media_preview_comment;
        @SerializedName("shortcode")
        public String shortcode;
        /**
         * Caption text sits several levels down: this object, then a list of edges, then a node
         * with the text.
         */
        @SerializedName("edge_media_to_caption")
        public Edge_media_to_caption edge_media_to_caption;
        @SerializedName("is_video")
        public boolean is_video;
        /**
         * The blank line after this annotation does not detach it; it still applies to
         * display_url.
         */
        @SerializedName("display_url")

        public String display_url;
        @SerializedName("id")
        public String id;
        /**
         * Gson maps the JSON key "__typename" to this field; the value is stored as given.
         */
        @SerializedName("__typename")
        public String __typename;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the wire layout: long, two strings, the thumbnail list, four
         * flag bytes, the like preview, an int, a flag byte, two comment objects, a string, the
         * caption, a flag byte and three strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.video_view_count);
            dest.writeString(this.video_url);
            dest.writeString(this.thumbnail_src);
            // Written as a typed list, so elements carry no class names and the constructor must
            // use ThumbnailResources.CREATOR to read them.
            dest.writeTypedList(this.thumnailResources);
            // Parcel has no boolean write in this style, so each flag becomes one byte, 1 for true
            // and 0 for false.
            dest.writeByte(this.viewer_in_photo_of_you ? (byte) 1 : (byte) 0);
            dest.writeByte(this.viewer_has_saved_to_collection ? (byte) 1 : (byte) 0);
            dest.writeByte(this.viewer_has_saved ? (byte) 1 : (byte) 0);
            dest.writeByte(this.viewer_has_liked ? (byte) 1 : (byte) 0);
            // Nested objects are written with writeParcelable, which prefixes the class name; null
            // values are stored as a null marker.
            dest.writeParcelable(this.edge_media_preview_like, flags);
            dest.writeInt(this.taken_at_timestamp);
            dest.writeByte(this.comments_disabled ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.edge_media_to_comment, flags);
            dest.writeParcelable(this.edge_media_preview_comment, flags);
            dest.writeString(this.shortcode);
            dest.writeParcelable(this.edge_media_to_caption, flags);
            dest.writeByte(this.is_video ? (byte) 1 : (byte) 0);
            dest.writeString(this.display_url);
            dest.writeString(this.id);
            dest.writeString(this.__typename);
        }

        public Node() {
        }

        /**
         * Reads the 19 values in the order writeToParcel wrote them. If, say, the long were read
         * after video_url, the string's bytes would be taken as the view count and every later
         * field would shift.
         */
        protected Node(Parcel in) {
            this.video_view_count = in.readLong();
            this.video_url = in.readString();
            this.thumbnail_src = in.readString();
            this.thumnailResources = in.createTypedArrayList(ThumbnailResources.CREATOR);
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so true and false
            // round-trip exactly.
            this.viewer_in_photo_of_you = in.readByte() != 0;
            this.viewer_has_saved_to_collection = in.readByte() != 0;
            this.viewer_has_saved = in.readByte() != 0;
            this.viewer_has_liked = in.readByte() != 0;
            // Class loaders for nested reads come from each target class, so each nested CREATOR
            // can be found.
            this.edge_media_preview_like = in.readParcelable(Edge_media_preview_like.class.getClassLoader());
            this.taken_at_timestamp = in.readInt();
            this.comments_disabled = in.readByte() != 0;
            this.edge_media_to_comment = in.readParcelable(Edge_media_to_comment.class.getClassLoader());
            this.edge_media_preview_comment = in.readParcelable(Edge_media_preview_comment.class.getClassLoader());
            this.shortcode = in.readString();
            this.edge_media_to_caption = in.readParcelable(Edge_media_to_caption.class.getClassLoader());
            this.is_video = in.readByte() != 0;
            this.display_url = in.readString();
            this.id = in.readString();
            this.__typename = in.readString();
        }

        /**
         * CREATOR for Node; Edges calls it through readParcelable with Node's class loader.
         */
        public static final Creator<Node> CREATOR = new Creator<Node>() {
            @Override
            public Node createFromParcel(Parcel source) {
                return new Node(source);
            }

            @Override
            public Node[] newArray(int size) {
                return new Node[size];
            }
        };

        /**
         * @return The video_view_count
         */
        public long getVideo_view_count() {
            // Existing getters return the fields directly; setters assign without checks, so any
            // value including null or negative counts is accepted.
            return video_view_count;
        }

        /**
         * @param video_view_count The video_view_count
         */
        public void setVideo_view_count(long video_view_count) {
            this.video_view_count = video_view_count;
        }

        /**
         * @return The video_url
         */
        public String getVideo_url() {
            return video_url;
        }

        /**
         * @param video_url The video_url
         */
        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * @return The thumbnail_src
         */
        public String getThumbnail_src() {
            return thumbnail_src;
        }

        /**
         * @param thumbnail_src The thumbnail_src
         */
        public void setThumbnail_src(String thumbnail_src) {
            this.thumbnail_src = thumbnail_src;
        }

        /**
         * @return The thumnailResources
         */
        public List<ThumbnailResources> getThumnailResources() {
            // Returns the live list, so a caller that sorts or edits it changes this Node's data.
            return thumnailResources;
        }

        /**
         * @param thumnailResources The thumnailResources
         */
        public void setThumnailResources(List<ThumbnailResources> thumnailResources) {
            this.thumnailResources = thumnailResources;
        }

        /**
         * @return The viewer_in_photo_of_you
         */
        public boolean isViewer_in_photo_of_you() {
            return viewer_in_photo_of_you;
        }

        /**
         * @param viewer_in_photo_of_you The viewer_in_photo_of_you
         */
        public void setViewer_in_photo_of_you(boolean viewer_in_photo_of_you) {
            this.viewer_in_photo_of_you = viewer_in_photo_of_you;
        }

        /**
         * @return The viewer_has_saved_to_collection
         */
        public boolean isViewer_has_saved_to_collection() {
            return viewer_has_saved_to_collection;
        }

        /**
         * @param viewer_has_saved_to_collection The viewer_has_saved_to_collection
         */
        public void setViewer_has_saved_to_collection(boolean viewer_has_saved_to_collection) {
            this.viewer_has_saved_to_collection = viewer_has_saved_to_collection;
        }

        /**
         * @return The viewer_has_saved
         */
        public boolean isViewer_has_saved() {
            return viewer_has_saved;
        }

        /**
         * @param viewer_has_saved The viewer_has_saved
         */
        public void setViewer_has_saved(boolean viewer_has_saved) {
            this.viewer_has_saved = viewer_has_saved;
        }

        /**
         * @return The viewer_has_liked
         */
        public boolean isViewer_has_liked() {
            return viewer_has_liked;
        }

        /**
         * @param viewer_has_liked The viewer_has_liked
         */
        public void setViewer_has_liked(boolean viewer_has_liked) {
            this.viewer_has_liked = viewer_has_liked;
        }

        /**
         * @return The edge_media_preview_like
         */
        public Edge_media_preview_like getEdge_media_preview_like() {
            return edge_media_preview_like;
        }

        /**
         * @param edge_media_preview_like The edge_media_preview_like
         */
        public void setEdge_media_preview_like(Edge_media_preview_like edge_media_preview_like) {
            this.edge_media_preview_like = edge_media_preview_like;
        }

        /**
         * @return The taken_at_timestamp
         */
        public int getTaken_at_timestamp() {
            return taken_at_timestamp;
        }

        /**
         * @param taken_at_timestamp The taken_at_timestamp
         */
        public void setTaken_at_timestamp(int taken_at_timestamp) {
            this.taken_at_timestamp = taken_at_timestamp;
        }

        /**
         * @return The comments_disabled
         */
        public boolean isComments_disabled() {
            return comments_disabled;
        }

        /**
         * @param comments_disabled The comments_disabled
         */
        public void setComments_disabled(boolean comments_disabled) {
            this.comments_disabled = comments_disabled;
        }

        /**
         * @return The edge_media_to_comment
         */
        public Edge_media_to_comment getEdge_media_to_comment() {
            return edge_media_to_comment;
        }

        /**
         * @param edge_media_to_comment The edge_media_to_comment
         */
        public void setEdge_media_to_comment(Edge_media_to_comment edge_media_to_comment) {
            this.edge_media_to_comment = edge_media_to_comment;
        }

        /**
         * @return The edge_media_preview_comment
         */
        public Edge_media_preview_comment getEdge_media_preview_comment() {
            return edge_media_preview_comment;
        }

        /**
         * @param edge_media_preview_comment The edge_media_preview_comment
         */
        public void setEdge_media_preview_comment(Edge_media_preview_comment edge_media_preview_comment) {
            this.edge_media_preview_comment = edge_media_preview_comment;
        }

        /**
         * @return The shortcode
         */
        public String getShortcode() {
            return shortcode;
        }

        /**
         * @param shortcode The shortcode
         */
        public void setShortcode(String shortcode) {
            this.shortcode = shortcode;
        }

        /**
         * @return The edge_media_to_caption
         */
        public Edge_media_to_caption getEdge_media_to_caption() {
            return edge_media_to_caption;
        }

        /**
         * @param edge_media_to_caption The edge_media_to_caption
         */
        public void setEdge_media_to_caption(Edge_media_to_caption edge_media_to_caption) {
            this.edge_media_to_caption = edge_media_to_caption;
        }

        /**
         * @return The is_video
         */
        public boolean isIs_video() {
            return is_video;
        }

        /**
         * @param is_video The is_video
         */
        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        /**
         * @return The display_url
         */
        public String getDisplay_url() {
            return display_url;
        }

        /**
         * @param display_url The display_url
         */
        public void setDisplay_url(String display_url) {
            this.display_url = display_url;
        }

        /**
         * @return The id
         */
        public String getId() {
            return id;
        }

        /**
         * @param id The id
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * @return The __typename
         */
        public String get__typename() {
            return __typename;
        }

        /**
         * @param __typename The __typename
         */
        public void set__typename(String __typename) {
            this.__typename = __typename;
        }

    }

    /**
     * One thumbnail variant: a URL and its configured width and height. Parceled as an element of
     * Node's typed list, so it is never written with a class name.
     */
    public static class ThumbnailResources implements Parcelable {
        @SerializedName("src")
        public String src;
        /**
         * Width and height are primitive ints, so a missing key gives 0.
         */
        @SerializedName("config_width")
        public int config_width;
        @SerializedName("config_height")
        public int config_height;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // src, then width, then height; the constructor reads the same three values in the
            // same order.
            dest.writeString(this.src);
            dest.writeInt(this.config_width);
            dest.writeInt(this.config_height);
        }
        public ThumbnailResources() {
        }

        /**
         * Mirrors writeToParcel; swapping the two int reads would swap width and height without
         * any error.
         */
        protected ThumbnailResources(Parcel in) {
            this.src = in.readString();
            this.config_width = in.readInt();
            this.config_height = in.readInt();
        }

        /**
         * CREATOR handed to createTypedArrayList by Node's constructor; each thumbnail in the list
         * is built here.
         */
        public static final Creator<ThumbnailResources> CREATOR = new Creator<ThumbnailResources>() {
            @Override
            public ThumbnailResources createFromParcel(Parcel source) {
                return new ThumbnailResources(source);
            }

            @Override
            public ThumbnailResources[] newArray(int size) {
                return new ThumbnailResources[size];
            }
        };

        /**
         * @return The src
         */
        public String getSrc() {
            return src;
        }

        /**
         * @param src The src
         */
        public void setSrc(String src) {
            this.src = src;
        }

        /**
         * @return The config_width
         */
        public int getConfig_width() {
            return config_width;
        }

        /**
         * @param config_width The config_width
         */
        public void setConfig_width(int config_width) {
            this.config_width = config_width;
        }

        /**
         * @return The config_height
         */
        public int getConfig_height() {
            return config_height;
        }

        /**
         * @param config_height The config_height
         */
        public void setConfig_height(int config_height) {
            this.config_height = config_height;
        }

    }

    /**
     * Like preview for one media node: a short list of liking users and a separate total; count is
     * parsed on its own and is not derived from edges.size().
     */
    public static class Edge_media_preview_like implements Parcelable {
        @SerializedName("edges")
        public List<Edge_media_preview_like_edges> edges;
        @SerializedName("count")
        public int count;

        /**
         * These accessors, unlike the ones above, carry no doc comments, and they sit before the
         * Parcelable methods; their behavior is the same plain field read or assignment.
         */
        public List<Edge_media_preview_like_edges> getEdges() {
            return edges;
        }

        public void setEdges(List<Edge_media_preview_like_edges> edges) {
            this.edges = edges;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list goes first as a typed list and count second; the constructor must read them
            // in that order.
            dest.writeTypedList(this.edges);
            dest.writeInt(this.count);
        }

        public Edge_media_preview_like() {
        }

        protected Edge_media_preview_like(Parcel in) {
            // createTypedArrayList needs the element CREATOR because typed lists store no class
            // names; it returns null if a null list was written.
            this.edges = in.createTypedArrayList(Edge_media_preview_like_edges.CREATOR);
            this.count = in.readInt();
        }

        /**
         * CREATOR for the like preview; Node reaches it through readParcelable.
         */
        public static final Creator<Edge_media_preview_like> CREATOR = new Creator<Edge_media_preview_like>() {
            @Override
            public Edge_media_preview_like createFromParcel(Parcel source) {
                return new Edge_media_preview_like(source);
            }

            @Override
            public Edge_media_preview_like[] newArray(int size) {
                return new Edge_media_preview_like[size];
            }
        };
    }

    /**
     * One entry in the like preview list, wrapping the user node under the JSON key "node".
     */
    public static class Edge_media_preview_like_edges implements Parcelable{
        @SerializedName("node")
        public Edge_media_preview_like_edges_node node;

        public Edge_media_preview_like_edges_node getNode() {
            return node;
        }

        public void setNode(Edge_media_preview_like_edges_node node) {
            this.node = node;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single nested write carries the class name, which the constructor resolves with
            // the node class's loader.
            dest.writeParcelable(this.node, flags);
        }

        public Edge_media_preview_like_edges() {
        }

        protected Edge_media_preview_like_edges(Parcel in) {
            this.node = in.readParcelable(Edge_media_preview_like_edges_node.class.getClassLoader());
        }

        /**
         * Used by Edge_media_preview_like's createTypedArrayList to build each list element.
         */
        public static final Creator<Edge_media_preview_like_edges> CREATOR = new Creator<Edge_media_preview_like_edges>() {
            @Override
            public Edge_media_preview_like_edges createFromParcel(Parcel source) {
                return new Edge_media_preview_like_edges(source);
            }

            @Override
            public Edge_media_preview_like_edges[] newArray(int size) {
                return new Edge_media_preview_like_edges[size];
            }
        };
    }

    /**
     * A liking user: id, profile picture URL and username, all kept as strings exactly as parsed.
     */
    public static class Edge_media_preview_like_edges_node implements Parcelable{
        @SerializedName("id")
        public String id;
        @SerializedName("profile_pic_url")
        public String profile_pic_url;
        @SerializedName("username")
        public String username;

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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings in the order id, profile_pic_url, username; the constructor reads them
            // back in the same order, and a null string stays null.
            dest.writeString(this.id);
            dest.writeString(this.profile_pic_url);
            dest.writeString(this.username);
        }

        public Edge_media_preview_like_edges_node() {
        }

        /**
         * Mirrors the write order; reading username before profile_pic_url would swap the two
         * values silently, since both are strings.
         */
        protected Edge_media_preview_like_edges_node(Parcel in) {
            this.id = in.readString();
            this.profile_pic_url = in.readString();
            this.username = in.readString();
        }

        /**
         * CREATOR for the liking user node; reached through readParcelable from the edge wrapper.
         */
        public static final Creator<Edge_media_preview_like_edges_node> CREATOR = new Creator<Edge_media_preview_like_edges_node>() {
            @Override
            public Edge_media_preview_like_edges_node createFromParcel(Parcel source) {
                return new Edge_media_preview_like_edges_node(source);
            }

            @Override
            public Edge_media_preview_like_edges_node[] newArray(int size) {
                return new Edge_media_preview_like_edges_node[size];
            }
        };
    }

    /**
     * Comment preview for a media node; its list is read from the JSON key
     * "edges_media_preview_comment", not "edges", so the JSON must use that key for the list to be
     * filled.
     */
    public static class Edge_media_preview_comment implements Parcelable{
        @SerializedName("edges_media_preview_comment")
        public List<Edges_media_preview_comment> edges_media_preview_comment;
        /**
         * Total carried alongside the preview list; a missing key leaves 0.
         */
        @SerializedName("count")
        public int count;

        public List<Edges_media_preview_comment> getEdges_media_preview_comment() {
            return edges_media_preview_comment;
        }

        public void setEdges_media_preview_comment(List<Edges_media_preview_comment> edges_media_preview_comment) {
            this.edges_media_preview_comment = edges_media_preview_comment;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same two-step layout as the like preview: typed list first, then the count int.
            dest.writeTypedList(this.edges_media_preview_comment);
            dest.writeInt(this.count);
        }

        public Edge_media_preview_comment() {
        }

        protected Edge_media_preview_comment(Parcel in) {
            // Reads the list with the element CREATOR, then the count; the order matches
            // writeToParcel.
            this.edges_media_preview_comment = in.createTypedArrayList(Edges_media_preview_comment.CREATOR);
            this.count = in.readInt();
        }

        /**
         * CREATOR for the comment preview, reached from Node's constructor.
         */
        public static final Creator<Edge_media_preview_comment> CREATOR = new Creator<Edge_media_preview_comment>() {
            @Override
            public Edge_media_preview_comment createFromParcel(Parcel source) {
                return new Edge_media_preview_comment(source);
            }

            @Override
            public Edge_media_preview_comment[] newArray(int size) {
                return new Edge_media_preview_comment[size];
            }
        };
    }
    /**
     * One comment preview entry; Gson fills its node only from the JSON key
     * "node_media_preview_comment".
     */
    public static class Edges_media_preview_comment implements Parcelable {
        @SerializedName("node_media_preview_comment")
        public Node_media_preview_comment node_media_preview_comment;

        public Node_media_preview_comment getNode_media_preview_comment() {
            return node_media_preview_comment;
        }

        public void setNode_media_preview_comment(Node_media_preview_comment node_media_preview_comment) {
            this.node_media_preview_comment = node_media_preview_comment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Single nested write with class name; a null node round-trips as null.
            dest.writeParcelable(this.node_media_preview_comment, flags);
        }

        public Edges_media_preview_comment() {
        }

        protected Edges_media_preview_comment(Parcel in) {
            // The class loader of the comment node class resolves the recorded class name.
            this.node_media_preview_comment = in.readParcelable(Node_media_preview_comment.class.getClassLoader());
        }

        /**
         * Used by Edge_media_preview_comment's createTypedArrayList for each entry.
         */
        public static final Creator<Edges_media_preview_comment> CREATOR = new Creator<Edges_media_preview_comment>() {
            @Override
            public Edges_media_preview_comment createFromParcel(Parcel source) {
                return new Edges_media_preview_comment(source);
            }

            @Override
            public Edges_media_preview_comment[] newArray(int size) {
                return new Edges_media_preview_comment[size];
            }
        };
    }

    /**
     * A previewed comment: whether the viewer liked it, its owner, a created_at int, the text and
     * an id.
     */
    public static class Node_media_preview_comment implements Parcelable {
        @SerializedName("viewer_has_liked")
        public boolean viewer_has_liked;
        @SerializedName("owner_media_preview_comment")
        public Owner_media_preview_comment owner_media_preview_comment;
        /**
         * Kept as the raw int from the JSON, with no conversion.
         */
        @SerializedName("created_at")
        public int created_at;
        @SerializedName("text")
        public String text;
        @SerializedName("id")
        public String id;

        public boolean isViewer_has_liked() {
            return viewer_has_liked;
        }

        public void setViewer_has_liked(boolean viewer_has_liked) {
            this.viewer_has_liked = viewer_has_liked;
        }

        public Owner_media_preview_comment getOwner_media_preview_comment() {
            return owner_media_preview_comment;
        }

        public void setOwner_media_preview_comment(Owner_media_preview_comment owner_media_preview_comment) {
            this.owner_media_preview_comment = owner_media_preview_comment;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is flag byte, owner object, created_at, text, id; the constructor must follow
            // it exactly.
            dest.writeByte(this.viewer_has_liked ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.owner_media_preview_comment, flags);
            dest.writeInt(this.created_at);
            dest.writeString(this.text);
            dest.writeString(this.id);
        }

        public Node_media_preview_comment() {
        }

        /**
         * Reads the five values in write order; the flag is one byte compared with 0.
         */
        protected Node_media_preview_comment(Parcel in) {
            this.viewer_has_liked = in.readByte() != 0;
            this.owner_media_preview_comment = in.readParcelable(Owner_media_preview_comment.class.getClassLoader());
            this.created_at = in.readInt();
            this.text = in.readString();
            this.id = in.readString();
        }

        /**
         * CREATOR for the comment preview node, reached through readParcelable from its edge
         * wrapper.
         */
        public static final Creator<Node_media_preview_comment> CREATOR = new Creator<Node_media_preview_comment>() {
            @Override
            public Node_media_preview_comment createFromParcel(Parcel source) {
                return new Node_media_preview_comment(source);
            }

            @Override
            public Node_media_preview_comment[] newArray(int size) {
                return new Node_media_preview_comment[size];
            }
        };
    }

    /**
     * The author of a previewed comment. It has the same three string fields as the comment owner
     * class further down, but the two are separate types and cannot be used in place of each
     * other.
     */
    public static class Owner_media_preview_comment implements Parcelable {
        @SerializedName("username")
        public String username;
        @SerializedName("profile_pic_url")
        public String profile_pic_url;
        @SerializedName("id")
        public String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // username, profile_pic_url, id: the constructor reads the three strings back in this
            // same order.
            dest.writeString(this.username);
            dest.writeString(this.profile_pic_url);
            dest.writeString(this.id);
        }

        public Owner_media_preview_comment() {
        }

        protected Owner_media_preview_comment(Parcel in) {
            this.username = in.readString();
            this.profile_pic_url = in.readString();
            this.id = in.readString();
        }

        /**
         * CREATOR for the preview comment owner, reached from the comment node's constructor.
         */
        public static final Creator<Owner_media_preview_comment> CREATOR = new Creator<Owner_media_preview_comment>() {
            @Override
            public Owner_media_preview_comment createFromParcel(Parcel source) {
                return new Owner_media_preview_comment(source);
            }

            @Override
            public Owner_media_preview_comment[] newArray(int size) {
                return new Owner_media_preview_comment[size];
            }
        };
    }

    /**
     * Comments on a media node with paging: a list read from the JSON key
     * "edges_media_to_comment", a page_info object and a count.
     */
    public static class Edge_media_to_comment implements Parcelable {
        @SerializedName("edges_media_to_comment")
        public List<Edges_media_to_comment> edges_media_to_comment;
        /**
         * Uses the JSON key "page_info" like the timeline container does, but the type is
         * Page_info_media_to_comment, a separate class with the same two fields.
         */
        @SerializedName("page_info")
        public Page_info_media_to_comment page_info;
        @SerializedName("count")
        public int count;

        public List<Edges_media_to_comment> getEdges_media_to_comment() {
            return edges_media_to_comment;
        }

        public void setEdges_media_to_comment(List<Edges_media_to_comment> edges_media_to_comment) {
            this.edges_media_to_comment = edges_media_to_comment;
        }

        public Page_info_media_to_comment getPage_info() {
            return page_info;
        }

        public void setPage_info(Page_info_media_to_comment page_info) {
            this.page_info = page_info;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three values in order: typed list, nested page info with class name, then count.
            dest.writeTypedList(this.edges_media_to_comment);
            dest.writeParcelable(this.page_info, flags);
            dest.writeInt(this.count);
        }

        public Edge_media_to_comment() {
        }

        protected Edge_media_to_comment(Parcel in) {
            // Reads the list, then page_info, then count, matching writeToParcel; an unread or
            // reordered value shifts everything after it.
            this.edges_media_to_comment = in.createTypedArrayList(Edges_media_to_comment.CREATOR);
            this.page_info = in.readParcelable(Page_info_media_to_comment.class.getClassLoader());
            this.count = in.readInt();
        }

        /**
         * CREATOR for the paged comment container, reached from Node's constructor.
         */
        public static final Creator<Edge_media_to_comment> CREATOR = new Creator<Edge_media_to_comment>() {
            @Override
            public Edge_media_to_comment createFromParcel(Parcel source) {
                return new Edge_media_to_comment(source);
            }

            @Override
            public Edge_media_to_comment[] newArray(int size) {
                return new Edge_media_to_comment[size];
            }
        };
    }

    /**
     * Paging state for comments: the cursor string and whether more pages exist.
     */
    public static class Page_info_media_to_comment implements Parcelable {
        @SerializedName("end_cursor")
        public String end_cursor;
        /**
         * Primitive boolean, so a missing key reads as false, meaning no next page.
         */
        @SerializedName("has_next_page")
        public boolean has_next_page;

        public String getEnd_cursor() {
            return end_cursor;
        }

        public void setEnd_cursor(String end_cursor) {
            this.end_cursor = end_cursor;
        }

        public boolean isHas_next_page() {
            return has_next_page;
        }

        public void setHas_next_page(boolean has_next_page) {
            this.has_next_page = has_next_page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.end_cursor);
            // The boolean is stored as one byte after the cursor string; the constructor reads the
            // string first, then compares the byte with 0.
            dest.writeByte(this.has_next_page ? (byte) 1 : (byte) 0);
        }

        public Page_info_media_to_comment() {
        }

        protected Page_info_media_to_comment(Parcel in) {
            this.end_cursor = in.readString();
            this.has_next_page = in.readByte() != 0;
        }

        /**
         * CREATOR for comment paging info, reached through readParcelable in
         * Edge_media_to_comment.
         */
        public static final Creator<Page_info_media_to_comment> CREATOR = new Creator<Page_info_media_to_comment>() {
            @Override
            public Page_info_media_to_comment createFromParcel(Parcel source) {
                return new Page_info_media_to_comment(source);
            }

            @Override
            public Page_info_media_to_comment[] newArray(int size) {
                return new Page_info_media_to_comment[size];
            }
        };
    }

    /**
     * One paged comment entry; Gson fills its node from the JSON key "node_media_to_comment".
     */
    public static class Edges_media_to_comment implements Parcelable {
        @SerializedName("node_media_to_comment")
        public Node_media_to_comment node_media_to_comment;

        public Node_media_to_comment getNode_media_to_comment() {
            return node_media_to_comment;
        }

        public void setNode_media_to_comment(Node_media_to_comment node_media_to_comment) {
            this.node_media_to_comment = node_media_to_comment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Single nested write with class name, read back with the class loader of the node
            // class.
            dest.writeParcelable(this.node_media_to_comment, flags);
        }

        public Edges_media_to_comment() {
        }

        protected Edges_media_to_comment(Parcel in) {
            this.node_media_to_comment = in.readParcelable(Node_media_to_comment.class.getClassLoader());
        }

        /**
         * Used by Edge_media_to_comment's createTypedArrayList for each entry.
         */
        public static final Creator<Edges_media_to_comment> CREATOR = new Creator<Edges_media_to_comment>() {
            @Override
            public Edges_media_to_comment createFromParcel(Parcel source) {
                return new Edges_media_to_comment(source);
            }

            @Override
            public Edges_media_to_comment[] newArray(int size) {
                return new Edges_media_to_comment[size];
            }
        };
    }

    /**
     * A paged comment, with the same field layout as the preview comment node but holding an
     * Owner_media_to_comment instead of the preview owner type.
     */
    public static class Node_media_to_comment implements Parcelable {
        @SerializedName("viewer_has_liked")
        public boolean viewer_has_liked;
        @SerializedName("owner_media_to_comment")
        public Owner_media_to_comment owner_media_to_comment;
        @SerializedName("created_at")
        public int created_at;
        @SerializedName("text")
        public String text;
        @SerializedName("id")
        public String id;

        public boolean isViewer_has_liked() {
            return viewer_has_liked;
        }

        public void setViewer_has_liked(boolean viewer_has_liked) {
            this.viewer_has_liked = viewer_has_liked;
        }

        public Owner_media_to_comment getOwner_media_to_comment() {
            return owner_media_to_comment;
        }

        public void setOwner_media_to_comment(Owner_media_to_comment owner_media_to_comment) {
            this.owner_media_to_comment = owner_media_to_comment;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same five-value order as the preview comment node: flag byte, owner object,
            // created_at, text, id.
            dest.writeByte(this.viewer_has_liked ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.owner_media_to_comment, flags);
            dest.writeInt(this.created_at);
            dest.writeString(this.text);
            dest.writeString(this.id);
        }

        public Node_media_to_comment() {
        }

        /**
         * Reads the five values in write order.
         */
        protected Node_media_to_comment(Parcel in) {
            this.viewer_has_liked = in.readByte() != 0;
            this.owner_media_to_comment = in.readParcelable(Owner_media_to_comment.class.getClassLoader());
            this.created_at = in.readInt();
            this.text = in.readString();
            this.id = in.readString();
        }

        /**
         * CREATOR for the paged comment node.
         */
        public static final Creator<Node_media_to_comment> CREATOR = new Creator<Node_media_to_comment>() {
            @Override
            public Node_media_to_comment createFromParcel(Parcel source) {
                return new Node_media_to_comment(source);
            }

            @Override
            public Node_media_to_comment[] newArray(int size) {
                return new Node_media_to_comment[size];
            }
        };
    }

    /**
     * Author of a paged comment: username, profile picture URL and id as strings.
     */
    public static class Owner_media_to_comment implements Parcelable {
        @SerializedName("username")
        public String username;
        @SerializedName("profile_pic_url")
        public String profile_pic_url;
        @SerializedName("id")
        public String id;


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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in field order; the constructor below reads them in
            // the same order.
            dest.writeString(this.username);
            dest.writeString(this.profile_pic_url);
            dest.writeString(this.id);
        }

        public Owner_media_to_comment() {
        }

        protected Owner_media_to_comment(Parcel in) {
            this.username = in.readString();
            this.profile_pic_url = in.readString();
            this.id = in.readString();
        }

        /**
         * CREATOR for the paged comment owner, reached from Node_media_to_comment's constructor.
         */
        public static final Creator<Owner_media_to_comment> CREATOR = new Creator<Owner_media_to_comment>() {
            @Override
            public Owner_media_to_comment createFromParcel(Parcel source) {
                return new Owner_media_to_comment(source);
            }

            @Override
            public Owner_media_to_comment[] newArray(int size) {
                return new Owner_media_to_comment[size];
            }
        };
    }

    /**
     * Caption container for a media node; here the JSON key "edges" fills a field named
     * edges_media_to_caption, so the Java name and the JSON key differ.
     */
    public static class Edge_media_to_caption implements Parcelable {
        @SerializedName("edges")
        public List<Edges_media_to_caption> edges_media_to_caption;

        public List<Edges_media_to_caption> getEdges_media_to_caption() {
            return edges_media_to_caption;
        }

        public void setEdges_media_to_caption(List<Edges_media_to_caption> edges_media_to_caption) {
            this.edges_media_to_caption = edges_media_to_caption;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only field is the typed list, so the parcel holds just a size (or -1 for null)
            // and the elements.
            dest.writeTypedList(this.edges_media_to_caption);
        }

        public Edge_media_to_caption() {
        }

        protected Edge_media_to_caption(Parcel in) {
            // createTypedArrayList with the caption edge CREATOR rebuilds the list; null comes
            // back if null was written.
            this.edges_media_to_caption = in.createTypedArrayList(Edges_media_to_caption.CREATOR);
        }

        public static final Creator<Edge_media_to_caption> CREATOR = new Creator<Edge_media_to_caption>() {
            @Override
            public Edge_media_to_caption createFromParcel(Parcel source) {
                return new Edge_media_to_caption(source);
            }

            @Override
            public Edge_media_to_caption[] newArray(int size) {
                return new Edge_media_to_caption[size];
            }
        };
    }

    /**
     * One caption entry; the JSON key "node" fills the field node_media_to_caption.
     */
    public static class Edges_media_to_caption implements Parcelable {
        @SerializedName("node")
        public Node_media_to_caption node_media_to_caption;

        public Node_media_to_caption getNode_media_to_caption() {
            return node_media_to_caption;
        }

        public void setNode_media_to_caption(Node_media_to_caption node_media_to_caption) {
            this.node_media_to_caption = node_media_to_caption;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Single nested write; the class name lets readParcelable find the caption node's
            // CREATOR.
            dest.writeParcelable(this.node_media_to_caption, flags);
        }

        public Edges_media_to_caption() {
        }

        protected Edges_media_to_caption(Parcel in) {
            this.node_media_to_caption = in.readParcelable(Node_media_to_caption.class.getClassLoader());
        }

        /**
         * Used by Edge_media_to_caption's createTypedArrayList for each entry.
         */
        public static final Creator<Edges_media_to_caption> CREATOR = new Creator<Edges_media_to_caption>() {
            @Override
            public Edges_media_to_caption createFromParcel(Parcel source) {
                return new Edges_media_to_caption(source);
            }

            @Override
            public Edges_media_to_caption[] newArray(int size) {
                return new Edges_media_to_caption[size];
            }
        };
    }

    /**
     * Innermost caption object holding only the text string; a missing "text" key leaves null.
     */
    public static class Node_media_to_caption implements Parcelable {
        @SerializedName("text")
        public String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One string; the constructor reads exactly one string back.
            dest.writeString(this.text);
        }

        public Node_media_to_caption() {
        }

        protected Node_media_to_caption(Parcel in) {
            this.text = in.readString();
        }

        /**
         * CREATOR for the caption node, reached through readParcelable in the caption edge.
         */
        public static final Creator<Node_media_to_caption> CREATOR = new Creator<Node_media_to_caption>() {
            @Override
            public Node_media_to_caption createFromParcel(Parcel source) {
                return new Node_media_to_caption(source);
            }

            @Override
            public Node_media_to_caption[] newArray(int size) {
                return new Node_media_to_caption[size];
            }
        };
    }

    /**
     * Paging state for the timeline media list: the cursor to pass for the next page and whether
     * one exists.
     */
    public static class Page_info implements Parcelable {
        @SerializedName("end_cursor")
        public String end_cursor;
        @SerializedName("has_next_page")
        public boolean has_next_page;

        public String getEnd_cursor() {
            return end_cursor;
        }

        public void setEnd_cursor(String end_cursor) {
            this.end_cursor = end_cursor;
        }

        public boolean isHas_next_page() {
            return has_next_page;
        }

        public void setHas_next_page(boolean has_next_page) {
            this.has_next_page = has_next_page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Cursor string first, then the flag as one byte; the constructor reads them in this
            // order.
            dest.writeString(this.end_cursor);
            dest.writeByte(this.has_next_page ? (byte) 1 : (byte) 0);
        }

        public Page_info() {
        }

        /**
         * Mirrors the write: the string, then a byte that means true when nonzero.
         */
        protected Page_info(Parcel in) {
            this.end_cursor = in.readString();
            this.has_next_page = in.readByte() != 0;
        }

        /**
         * CREATOR for timeline paging info, reached through readParcelable in
         * Edge_owner_to_timeline_media.
         */
        public static final Creator<Page_info> CREATOR = new Creator<Page_info>() {
            @Override
            public Page_info createFromParcel(Parcel source) {
                return new Page_info(source);
            }

            @Override
            public Page_info[] newArray(int size) {
                return new Page_info[size];
            }
        };
    }
}
