/*
 * Keeps one user's follow state the same in three places: a follow button, the local Realm records
 * (Relationship and Fans rows keyed by the user id) and the remote follow state. followOrUnFollow
 * picks the action, repaints the button, fires follow or unFollow and then calls userUpdate to
 * write Realm, returning a SearchResponse.User built from the stored record. The network calls go
 * through the shared static HttpClient. Each call resets its headers and then adds the stored csrf
 * token and cookie. On error or failure, undo repaints the button if there is one and calls
 * userUpdate again with the opposite flag, so local state falls back to what it was before the
 * tap.
 */
package com.elretia.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Time;
import android.widget.Button;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.Fans;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.SearchResponse;

import io.realm.RealmQuery;

import org.json.JSONObject;

/**
 * Keeps one user's follow button, the local Realm records and the remote follow state in step.
 * Every path updates the button and Realm without waiting for the network, and puts both back when
 * the request fails.
 */
public class FollowService {

    /**
     * When isFollow is true, paints the followed look; otherwise paints the follow prompt. The
     * drawable, text and colour sets must match the ones in followOrUnFollow, which compares
     * button text.
     */
    public static void followUnfollowStatus(Context context, boolean isFollow, Button followBtn) {

        Resources res = context.getResources();

        if (isFollow) {
            followBtn.setBackground(res.getDrawable(R.drawable.btn_takiptesin));
            followBtn.setText(context.getString(R.string.profile_follow_btn_is_follow));
            followBtn.setTextColor(context.getResources().getColor(R.color.green_reportx_follow));
        } else {
            followBtn.setBackground(res.getDrawable(R.drawable.btn_takipet));
            followBtn.setText(context.getString(R.string.row_search_profiles_item_follow_btn));
            followBtn.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    /**
     * Decides the action from the button's current text, not from stored data. Text equal to the
     * followed string means unfollow, and any other text means follow. Both branches return the
     * userUpdate result, which shows the local change; it is returned before the request has any
     * outcome.
     */
    public static SearchResponse.User followOrUnFollow(Context context, Button followBtn, boolean isPrivate, final String userId, Fans item) {

        Resources res = context.getResources();

        // The button is repainted before the request is sent; a failed request paints it back.
        if (followBtn.getText().equals(context.getString(R.string.profile_follow_btn_is_follow))) {
            followBtn.setBackground(res.getDrawable(R.drawable.btn_takipet));
            followBtn.setText(context.getString(R.string.row_search_profiles_item_follow_btn));
            followBtn.setTextColor(context.getResources().getColor(R.color.white));

            unFollow(context, userId, followBtn);

            return userUpdate(item, userId, false);
        } else {

            // A private account gets the follow-prompt drawable and white text with the private
            // label. A public one gets the followed look. Either way the follow request is sent
            // and Realm records the user as followed.
            if (isPrivate) {
                followBtn.setBackground(res.getDrawable(R.drawable.btn_takipet));
                followBtn.setText(context.getString(R.string.profile_follow_is_private_btn));
                followBtn.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                followBtn.setBackground(res.getDrawable(R.drawable.btn_takiptesin));
                followBtn.setText(context.getString(R.string.profile_follow_btn_is_follow));
                followBtn.setTextColor(context.getResources().getColor(R.color.green_reportx_follow));
            }


            // The request is asynchronous: Realm is updated at once and put back if it fails.
            follow(context, userId, followBtn);

            return userUpdate(item, userId, true);
        }
    }

    /**
     * Button-free form for callers that track state themselves. status true means the user is
     * followed now, so it unfollows. A null button is passed down, so a failed request only resets
     * Realm through undo.
     */
    public static SearchResponse.User followOrUnFollow(Context context, boolean status, boolean isClickAvailable, final String userId, Fans item) {

        context.getResources();

        if (status) {

            unFollow(context, userId, null);
            return userUpdate(item, userId, false);
        } else {

            follow(context, userId, null);
            return userUpdate(item, userId, true);
        }
    }

    /**
     * Looks up the Fans row and the Relationship row whose id equals userId. Then it sets the
     * followed flags to isFollow and saves both. The returned User copies its username, pk,
     * picture and name from the Relationship. item is read only when no Relationship is stored
     * yet, to build a new one.
     */
    public static SearchResponse.User userUpdate(final Fans item, String userId, boolean isFollow) {

        SearchResponse.User user = new SearchResponse.User();

        // This Fans row may be absent; every later use of myFans checks for null first, so a user
        // seen only in Relationship still updates.
        final Fans myFans = RealmHelper.findFirst(Fans.class, new RealmHelper.OnQuerySearch<Fans>() {
            @Override
            public RealmQuery<Fans> onQuery(RealmQuery<Fans> realmQuery) {
                return realmQuery.equalTo("id", userId);
            }
        });

        final Relationship rel = RealmHelper.findFirst(Relationship.class, new RealmHelper.OnQuerySearch<Relationship>() {
            @Override
            public RealmQuery<Relationship> onQuery(RealmQuery<Relationship> realmQuery) {
                return realmQuery.equalTo("id", userId);
            }
        });


        // Existing relationship: only followed_by and one timestamp change. Following stamps
        // start_following, unfollowing stamps end_following, and the other stamp keeps its old
        // value.
        if (rel != null) {
            Time time = new Time(Time.getCurrentTimezone());
            time.setToNow();

            if (isFollow) {
                user.setFollowing(true);

                if (myFans != null) {
                    myFans.setFollowed_by_viewer(true);
                }

                rel.setFollowed_by(true);
                rel.setStart_following(DateUtils.getTodayAndTime());
            } else {
                user.setFollowing(false);

                if (myFans != null) {
                    myFans.setFollowed_by_viewer(false);
                }

                rel.setFollowed_by(false);
                rel.setEnd_following(DateUtils.getTodayAndTime());
            }

            // Both records are written back after their fields are set, so the flag and timestamp
            // changes above persist together.
            RealmHelper.save(rel);

            if (myFans != null) {
                RealmHelper.save(myFans);
            }

            user.setUsername(rel.getUsername());
            user.setPk(rel.getId());
            user.setProfile_pic_url(rel.getProfile_pic_url());
            user.setFull_name(rel.getFull_name());
            return user;
        } else {
            // New relationship: profile fields are copied from item, is_verified is fixed to
            // false, and the viewer flags come from item's current values.
            Relationship newRel = new Relationship();
            newRel.setId(item.getId());
            newRel.setAccount_id(item.getAccount_id());
            newRel.setUsername(item.getUsername());
            newRel.setFull_name(item.getFull_name());
            newRel.setProfile_pic_url(item.getProfile_pic_url());
            newRel.setIs_private(item.isIs_private());
            newRel.setIs_verified(false);
            newRel.setFollowed_by_viewer(item.isFollowed_by_viewer());
            newRel.setRequested_by_viewer(item.isRequest_by_viewer());

            Time time = new Time(Time.getCurrentTimezone());
            time.setToNow();

            if (isFollow) {
                user.setFollowing(true);

                if (myFans != null) {
                    myFans.setFollowed_by_viewer(true);
                }

                // following_by is false on both branches. Only the follow-side timestamp for this
                // action gets the current time; the other three time fields are set to empty
                // strings and earnedFollower to false.
                newRel.setFollowing_by(false);
                newRel.setFollowed_by(true);
               newRel.setStart_following(DateUtils.getTodayAndTime());

                newRel.setStart_followers("");
                newRel.setEnd_followers("");
                newRel.setEnd_following("");
                newRel.setEarnedFollower(false);
            } else {
                user.setFollowing(false);

                if (myFans != null) {
                    myFans.setFollowed_by_viewer(false);
                }

                newRel.setFollowing_by(false);
                newRel.setFollowed_by(false);
                newRel.setEnd_following(DateUtils.getTodayAndTime());

                newRel.setStart_followers("");
                newRel.setEnd_followers("");
                newRel.setStart_following("");
                newRel.setEarnedFollower(false);
            }

            RealmHelper.save(newRel);

            if (myFans != null) {
                RealmHelper.save(myFans);
            }

            // The result is built from newRel, so pk is item's id rather than the userId argument.
            user.setUsername(newRel.getUsername());
            user.setPk(newRel.getId());
            user.setProfile_pic_url(newRel.getProfile_pic_url());
            user.setFull_name(newRel.getFull_name());
            return user;
        }
    }

    /**
     * Clears all shared HttpClient headers first, so headers from an earlier request do not carry
     * over. Then sends the stored csrf token and cookie with the follow POST. When it fails, the
     * button (if any) and the stored records go back to not followed.
     */
    public static void follow(Context context, final String userId, final Button followBtn) {

        HttpClient.removeAllHeaders();
        HttpClient.addHeader("x-csrftoken", PreferencesHelper.getInstance(context).getCsrfToken());
        HttpClient.addHeader("Cookie", PreferencesHelper.getInstance(context).getCookie());

        // The logged URL is the request target with userId placed as a path segment. MyLog prints
        // it only in debug mode.
        MyLog.log("https://www.instagram.com/web/friendships/" + userId + "/follow/");

        // The POST carries no body, only the headers set above. onSuccess does nothing because
        // button and Realm already show the followed state. onError (exception) and onFailure
        // (error response) both roll back to not followed.
        HttpClient.directPost("https://www.instagram.com/web/friendships/" + userId + "/follow/", null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onError(Throwable e) {
                undo(context, userId, false, followBtn);
            }

            @Override
            public void onFailure(JSONObject response) {
                undo(context, userId, false, followBtn);
            }

            @Override
            public void onSuccess(JSONObject response) {
            }
        });
    }

    /**
     * Mirror of follow for the unfollow endpoint, with the same header reset; a failure puts the
     * followed state back.
     */
    public static void unFollow(Context context, final String userId, final Button followBtn) {

        HttpClient.removeAllHeaders();
        HttpClient.addHeader("x-csrftoken", PreferencesHelper.getInstance(context).getCsrfToken());
        HttpClient.addHeader("Cookie", PreferencesHelper.getInstance(context).getCookie());

        MyLog.log("https://www.instagram.com/web/friendships/" + userId + "/unfollow/");
        // Same callback pattern as follow, but the rollback flag is true, which restores the
        // followed look and the followed flags in Realm.
        HttpClient.directPost("https://www.instagram.com/web/friendships/" + userId + "/unfollow/", null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onError(Throwable e) {
                undo(context, userId, true, followBtn);
            }

            @Override
            public void onFailure(JSONObject response) {
                undo(context, userId, true, followBtn);
            }

            @Override
            public void onSuccess(JSONObject response) {
            }
        });
    }

    /** Puts the button and the stored records back to isFollow after a request failed. */
    private static void undo(Context context, String userId, boolean isFollow, Button followBtn) {
        // followBtn is null when the request came from the button-free followOrUnFollow. In that
        // case only Realm is reset.
        if (followBtn != null) {
            followUnfollowStatus(context, isFollow, followBtn);
        }
        // No Fans item is passed here, so the record reset is the stored Relationship for userId,
        // plus its Fans row if one exists.
        userUpdate(null, userId, isFollow);
    }

}
