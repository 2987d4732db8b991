/*
 * Small holder classes, each wrapping one payload in mutable fields with getters and setters: a
 * profile (in two types with the same shape), a tag list, a media list, media edges with a
 * position, or analysis progress values. Nothing here sends or receives them; they only carry
 * values, and lists are stored as given, so changes made to the caller's list show through.
 */
package com.elretia.app.model;

import java.util.List;

public class EventbusDataEvents {
    public static class fillProfileData {
        private Profile profile;

        public fillProfileData(Profile profile) {
            this.profile = profile;
        }

        public Profile getProfile() {
            return profile;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }
    }

    /**
     * Carries four progress values together; nothing checks that mediaIndex stays below
     * mediaCount, and the index is an int while the count is a long.
     */
    public static class analysisState {
        private boolean isFinishing;
        private int mediaIndex;
        private boolean responseStatus;
        private long mediaCount;

        public analysisState(boolean isFinishing, int mediaIndex, boolean responseStatus, long mediaCount) {
            this.isFinishing = isFinishing;
            this.mediaIndex = mediaIndex;
            this.responseStatus = responseStatus;
            this.mediaCount = mediaCount;
        }

        public boolean isFinishing() {
            return isFinishing;
        }

        public void setFinishing(boolean finishing) {
            isFinishing = finishing;
        }

        public int getMediaIndex() {
            return mediaIndex;
        }

        public void setMediaIndex(int mediaIndex) {
            this.mediaIndex = mediaIndex;
        }

        public boolean isResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public long getMediaCount() {
            return mediaCount;
        }

        public void setMediaCount(long mediaCount) {
            this.mediaCount = mediaCount;
        }
    }

    /**
     * Has the same shape as fillProfileData; the two differ only by type.
     */
    public static class profile {
        private Profile profile;

        public profile(Profile profile) {
            this.profile = profile;
        }

        public Profile getProfile() {
            return profile;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }
    }

    public static class taglist {
        /**
         * Package-private, so code in this package can read it directly as well as through the
         * getter.
         */
        List<Tags> tagsList;

        public taglist(List<Tags> tagsList) {
            this.tagsList = tagsList;
        }

        public List<Tags> getTagsList() {
            return tagsList;
        }

        public void setTagsList(List<Tags> tagsList) {
            this.tagsList = tagsList;
        }
    }

    public static class mediaList {
        private List<Media> mediaList;

        public mediaList(List<Media> mediaList) {
            this.mediaList = mediaList;
        }

        public List<Media> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<Media> mediaList) {
            this.mediaList = mediaList;
        }
    }

    public static class mediaPagerAdapter {
        int position;
        List<MediaResponse.Edges> edges;

        /**
         * Takes edges first and position second, the reverse of the field order.
         */
        public mediaPagerAdapter(List<MediaResponse.Edges> edges, int position) {
            this.edges = edges;
            this.position = position;
        }

        public List<MediaResponse.Edges> getEdges() {
            return edges;
        }

        public void setEdges(List<MediaResponse.Edges> edges) {
            this.edges = edges;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
