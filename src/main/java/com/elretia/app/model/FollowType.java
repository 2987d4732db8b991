/*
 * Three list kinds: followers, following, and profile viewers.
 */
package com.elretia.app.model;

public enum FollowType {
    FOLLOWER, FOLLOWING,VIEW_MY_PROFILE
}
