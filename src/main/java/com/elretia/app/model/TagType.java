package com.elretia.app.model;

/**
 * Which count a post or tag list shows.
 */
public enum TagType {
    LIKE_COUNT, COMMENT_COUNT, VIDEO_VIEWS_COUNT
}
