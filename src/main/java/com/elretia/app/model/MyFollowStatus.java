package com.elretia.app.model;

/**
 * Which follow button a profile screen shows.
 */
public enum MyFollowStatus {
    FOLLOWING, NOT_FOLLOWING, REQUEST_FOLLOWING, HIDE_BUTTON
}
