/*
 * Gson target for one reel: a list of story items, each with its id, image URL, view count and
 * viewer list, read only through getters.
 */
package com.elretia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson shape of one element of data.reels_media: the reel's story items.
 */
public class StoryDetail {

    /**
     * Null when the JSON has no "items" key, as Gson leaves absent fields unset.
     */
    @SerializedName("items")
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {

        @SerializedName("id")
        private String id;

        @SerializedName("display_url")
        private String display_url;

        /**
         * 0 when the key is missing.
         */
        @SerializedName("story_view_count")
        private long story_view_count;

        @SerializedName("edge_story_media_viewers")
        private StoryViewers edge_story_media_viewers;

        public String getId() {
            return id;
        }

        public String getDisplay_url() {
            return display_url;
        }

        public long getStory_view_count() {
            return story_view_count;
        }

        public StoryViewers getEdge_story_media_viewers() {
            return edge_story_media_viewers;
        }
    }
}
