/*
 * Eight categories of follow relationship used to group analysed accounts.
 */
package com.elretia.app.model;

public enum FollowAnalysis {
    NOT_FOLLOWED, NOT_FOLLOWED_BLUE ,UNREQUIRED_FOLLOWED, GHOST_FRIEND, WHO_HINDER_ME, TODAY_WHO_HINDER_ME, EARNED_FOLLOWERS,LOST_FOLLOWERS
}
