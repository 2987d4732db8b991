/*
 * Gson target for a story item's viewer list: each edge wraps one node, and each node holds a
 * viewer's id, name, picture and two follow flags, all read through getters only.
 */
package com.elretia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson shape of a story item's edge_story_media_viewers: edges[].node. page_info is read from the
 * raw JSON by the caller.
 */
public class StoryViewers {

    /**
     * Null when the JSON has no "edges" key; an empty array gives an empty list.
     */
    @SerializedName("edges")
    private List<Edges> edges;

    public List<Edges> getEdges() {
        return edges;
    }

    public static class Edges {

        /**
         * Null if an edge has no "node" object.
         */
        @SerializedName("node")
        private Node node;

        public Node getNode() {
            return node;
        }
    }

    public static class Node {

        @SerializedName("id")
        private String id;

        @SerializedName("username")
        private String username;

        @SerializedName("profile_pic_url")
        private String profile_pic_url;

        /**
         * Both flags read false when their keys are missing, since Gson leaves primitives at their
         * defaults.
         */
        @SerializedName("followed_by_viewer")
        private boolean followed_by_viewer;

        @SerializedName("requested_by_viewer")
        private boolean requested_by_viewer;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public boolean isFollowed_by_viewer() {
            return followed_by_viewer;
        }

        public boolean isRequested_by_viewer() {
            return requested_by_viewer;
        }
    }
}
