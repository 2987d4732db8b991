/*
 * Five metrics; ChartStyle picks colours from these and draws the two follower constants as
 * stepped lines.
 */
package com.elretia.app.model;

public enum InteractionType {
    EARNED_FOLLOWERS, LOST_FOLLOWERS, TOTAL_LIKE, TOTAL_COMMENT,TOTAL_VIDEO_VIEWS
}
