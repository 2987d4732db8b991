/*
 * Maps a paged JSON listing of accounts through Gson, using the @SerializedName keys, and can be
 * passed between Android components as a Parcelable. The top-level object holds a list of Edges,
 * each wrapping a Node with one account's id, names, picture URL and four flags. A Page_info
 * carries the end_cursor string and the has_next_page flag. Each class writes its fields in
 * writeToParcel and reads them in its Parcel constructor. A Parcel carries no field names, so the
 * two must list the same fields in the same order and types.
 */
package com.elretia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationshipResponse implements Parcelable {
    @SerializedName("edges")
    public List<Edges> edges;
    @SerializedName("page_info")
    public Page_info page_info;
    /**
     * Filled from the JSON count key. Nothing here ties it to edges.size().
     */
    @SerializedName("count")
    public int count;

    /**
     * A new instance leaves edges and page_info null and count at 0 until Gson or the setters fill
     * them.
     */
    public RelationshipResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: typed list, then Parcelable, then int.
     * createTypedArrayList returns null when a null list was written and a new ArrayList
     * otherwise.
     */
    protected RelationshipResponse(Parcel in) {
        edges = in.createTypedArrayList(Edges.CREATOR);
        // readParcelable needs a class loader that can find Page_info. Passing the class's own
        // loader lets it rebuild the object from the class name written with it.
        page_info = in.readParcelable(Page_info.class.getClassLoader());
        count = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel.
     */
    public static final Creator<RelationshipResponse> CREATOR = new Creator<RelationshipResponse>() {
        @Override
        public RelationshipResponse createFromParcel(Parcel in) {
            return new RelationshipResponse(in);
        }

        @Override
        public RelationshipResponse[] newArray(int size) {
            return new RelationshipResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(edges);
        // writeParcelable writes the class name before the fields, which readParcelable needs. A
        // null page_info is written as null and read back as null.
        dest.writeParcelable(page_info, flags);
        dest.writeInt(count);
    }

    /**
     * Gson wrapper for one entry of the edges array, holding the account under the node key.
     */
    public static class Edges implements Parcelable {
        @SerializedName("node")
        public Node node;

        public Edges() {
        }

        /**
         * This constructor reads nothing and writeToParcel writes nothing, so the two stay in
         * step. A field added to one must be added to the other in the same position.
         */
        protected Edges(Parcel in) {
        }

        public static final Creator<Edges> CREATOR = new Creator<Edges>() {
            @Override
            public Edges createFromParcel(Parcel in) {
                return new Edges(in);
            }

            @Override
            public Edges[] newArray(int size) {
                return new Edges[size];
            }
        };

        /**
         * Null if the JSON entry had no node key, because Gson leaves absent keys at their
         * defaults.
         */
        public Node getNode() {
            return node;
        }

        public void setNode(Node node) {
            this.node = node;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Holds the page_info object: the end_cursor string and the has_next_page flag.
     */
    public static class Page_info implements Parcelable {
        @SerializedName("end_cursor")
        public String end_cursor;
        @SerializedName("has_next_page")
        public boolean has_next_page;

        public Page_info() {
        }

        protected Page_info(Parcel in) {
            end_cursor = in.readString();
            // Booleans cross the Parcel as one byte each. writeToParcel writes 1 or 0, and this
            // reads any nonzero byte as true.
            has_next_page = in.readByte() != 0;
        }

        public static final Creator<Page_info> CREATOR = new Creator<Page_info>() {
            @Override
            public Page_info createFromParcel(Parcel in) {
                return new Page_info(in);
            }

            @Override
            public Page_info[] newArray(int size) {
                return new Page_info[size];
            }
        };

        public String getEnd_cursor() {
            return end_cursor;
        }

        public void setEnd_cursor(String end_cursor) {
            this.end_cursor = end_cursor;
        }

        /**
         * Uses a get prefix rather than is for the boolean, so bean tools that expect
         * isHas_next_page will not find it.
         */
        public boolean getHas_next_page() {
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
            // writeString accepts null, so an absent end_cursor survives the round trip as null.
            dest.writeString(end_cursor);
            dest.writeByte((byte) (has_next_page ? 1 : 0));
        }
    }

    /**
     * Holds one account entry inside an edge: four boolean flags and four strings, all filled by
     * Gson from keys of the same names.
     */
    public static class Node implements Parcelable {
        @SerializedName("requested_by_viewer")
        public boolean requested_by_viewer;
        @SerializedName("followed_by_viewer")
        public boolean followed_by_viewer;
        @SerializedName("is_verified")
        public boolean is_verified;
        @SerializedName("is_private")
        public boolean is_private;
        @SerializedName("profile_pic_url")
        public String profile_pic_url;
        @SerializedName("full_name")
        public String full_name;
        @SerializedName("username")
        public String username;
        @SerializedName("id")
        public String id;

        public Node() {
        }

        /**
         * Reads the four flag bytes and then the four strings, matching writeToParcel. For
         * example, a Node with only is_verified true writes the bytes 0, 0, 1, 0 before its
         * strings.
         */
        protected Node(Parcel in) {
            requested_by_viewer = in.readByte() != 0;
            followed_by_viewer = in.readByte() != 0;
            is_verified = in.readByte() != 0;
            is_private = in.readByte() != 0;
            profile_pic_url = in.readString();
            full_name = in.readString();
            username = in.readString();
            id = in.readString();
        }

        public static final Creator<Node> CREATOR = new Creator<Node>() {
            @Override
            public Node createFromParcel(Parcel in) {
                return new Node(in);
            }

            @Override
            public Node[] newArray(int size) {
                return new Node[size];
            }
        };

        public boolean getRequested_by_viewer() {
            return requested_by_viewer;
        }

        public void setRequested_by_viewer(boolean requested_by_viewer) {
            this.requested_by_viewer = requested_by_viewer;
        }

        public boolean getFollowed_by_viewer() {
            return followed_by_viewer;
        }

        public void setFollowed_by_viewer(boolean followed_by_viewer) {
            this.followed_by_viewer = followed_by_viewer;
        }

        public boolean getIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public boolean getIs_private() {
            return is_private;
        }

        public void setIs_private(boolean is_private) {
            this.is_private = is_private;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public void setProfile_pic_url(String profile_pic_url) {
            this.profile_pic_url = profile_pic_url;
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
            dest.writeByte((byte) (requested_by_viewer ? 1 : 0));
            dest.writeByte((byte) (followed_by_viewer ? 1 : 0));
            dest.writeByte((byte) (is_verified ? 1 : 0));
            dest.writeByte((byte) (is_private ? 1 : 0));
            dest.writeString(profile_pic_url);
            dest.writeString(full_name);
            dest.writeString(username);
            dest.writeString(id);
        }
    }

    /**
     * Null when the JSON had no edges key; an empty JSON array gives an empty list instead.
     */
    public List<Edges> getEdges() {
        return edges;
    }

    public void setEdges(List<Edges> edges) {
        this.edges = edges;
    }

    public Page_info getPage_info() {
        return page_info;
    }

    public void setPage_info(Page_info page_info) {
        this.page_info = page_info;
    }

    /**
     * Returns the value from the count key as parsed, independent of how many edges were received.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
