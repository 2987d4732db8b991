/*
 * Central place for starting the app's screens. Every method builds an explicit Intent for one
 * activity, attaches any extras under string keys, and starts it from the given context. The keys
 * are plain literals, so the receiving activity must read the same strings. No intent flags are
 * added, so the context passed in should be an Activity. The class is a lazily created singleton
 * with no state beyond the instance itself.
 */
package com.elretia.app.util;

import android.content.Context;
import android.content.Intent;

import com.elretia.app.model.Media;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.activity.AnalysisDetailActivity;
import com.elretia.app.ui.activity.AnalysisToolsActivity;
import com.elretia.app.ui.activity.BlockCheckActivity;
import com.elretia.app.ui.activity.BlockedProfileActivity;
import com.elretia.app.ui.activity.EarnedFollowersActivity;
import com.elretia.app.ui.activity.HistoryStoryActivity;
import com.elretia.app.ui.activity.HomeActivity;
import com.elretia.app.ui.activity.InstagramLoginActivity;
import com.elretia.app.ui.activity.LandingPageActivity;
import com.elretia.app.ui.activity.LostFollowersActivity;
import com.elretia.app.ui.activity.MediaPagerActivity;
import com.elretia.app.ui.activity.MostEffectiveFollowersActivity;
import com.elretia.app.ui.activity.MostEffectiveFollowersDetailActivity;
import com.elretia.app.ui.activity.MostLikeMediaActivity;
import com.elretia.app.ui.activity.MyFansActivity;
import com.elretia.app.ui.activity.MyTagsActivity;
import com.elretia.app.ui.activity.NewStoryActivity;
import com.elretia.app.ui.activity.NotFollowersActivity;
import com.elretia.app.ui.activity.NotificationSettingsActivity;
import com.elretia.app.ui.activity.OnboardingActivity;
import com.elretia.app.ui.activity.PremiumActivity;
import com.elretia.app.ui.activity.ProfileActionsActivity;
import com.elretia.app.ui.activity.ProfileDetailActivity;
import com.elretia.app.ui.activity.ProfileViewersActivity;
import com.elretia.app.ui.activity.SearchActivity;
import com.elretia.app.ui.activity.SettingsActivity;
import com.elretia.app.ui.activity.SingleMediaActivity;
import com.elretia.app.ui.activity.TotalCommentActivity;
import com.elretia.app.ui.activity.TotalLikeActivity;
import com.elretia.app.ui.activity.TotalVideoViewActivity;
import com.elretia.app.ui.activity.UnrequitedFollowersActivity;

public class NavigationHelper {
    private static NavigationHelper instance;

    private NavigationHelper() {
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static NavigationHelper getInstance() {
        if (instance == null) instance = new NavigationHelper();

        return instance;
    }

    public void navigateToLandingPageActivity(Context context) {
        context.startActivity(new Intent(context, LandingPageActivity.class));
    }

    public void navigateToHomeActivity(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public void navigateToProfileViewers(Context context) {
        context.startActivity(new Intent(context, ProfileViewersActivity.class));
    }

    public void navigateToAnalysisToolsActivity(Context context) {
        context.startActivity(new Intent(context, AnalysisToolsActivity.class));
    }

    public void navigateToSettingsActivity(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public void navigateToOnboardingActivity(Context context) {
        context.startActivity(new Intent(context, OnboardingActivity.class));
    }

    public void navigateToInstagramLoginActivity(Context context) {
        context.startActivity(new Intent(context, InstagramLoginActivity.class));
    }

    /**
     * The user and follow status go in under "profile.user" and "my.follow.status". putExtra
     * accepts them only because both are Serializable or Parcelable, so the profile screen
     * receives them through the Intent.
     */
    public void navigateToProfileDetailActivity(Context context, SearchResponse.User user, MyFollowStatus myFollowStatus) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("profile.user", user);
        intent.putExtra("my.follow.status", myFollowStatus);
        context.startActivity(intent);
    }

    /**
     * Passes only an int position under "profile.media.position"; the pager screen must find the
     * media list elsewhere and use this index in it.
     */
    public void navigateToMediaPagerActivity(Context context, int position) {
        Intent intent = new Intent(context, MediaPagerActivity.class);
        intent.putExtra("profile.media.position", position);
        context.startActivity(intent);
    }

    public void navigateToSearchActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public void navigateToNotFollowersActivity(Context context) {
        context.startActivity(new Intent(context, NotFollowersActivity.class));
    }

    public void navigateToUnrequitedFollowersActivity(Context context) {
        context.startActivity(new Intent(context, UnrequitedFollowersActivity.class));
    }

    public void navigateToBlockCheckActivity(Context context) {
        context.startActivity(new Intent(context, BlockCheckActivity.class));
    }

    public void navigateToBlockedProfileActivity(Context context) {
        context.startActivity(new Intent(context, BlockedProfileActivity.class));
    }

    /**
     * The whole Media object travels in the Intent under "single.media", so it must stay
     * Serializable or Parcelable for this call to compile.
     */
    public void navigateToSingleMediaActivity(Context context, Media media) {
        Intent intent = new Intent(context, SingleMediaActivity.class);
        intent.putExtra("single.media", media);
        context.startActivity(intent);
    }

    /**
     * isPhoto and extraTopRated are stored as separate boolean extras, so one activity can show
     * four variants of the list.
     */
    public void navigateToMostLikeMediaActivity(Context context, boolean isPhoto, boolean extraTopRated) {
        Intent intent = new Intent(context, MostLikeMediaActivity.class);
        intent.putExtra("is.photo", isPhoto);
        intent.putExtra("extras.top.rated", extraTopRated);
        context.startActivity(intent);
    }

    /**
     * Key names differ from the media screen's: the top-rated flag here is
     * "extras.is.top.rated.tags", not "extras.top.rated".
     */
    public void navigateToMyTagsActivity(Context context, boolean isLikeList, boolean extraTopRated) {
        Intent intent = new Intent(context, MyTagsActivity.class);
        intent.putExtra("is.like.list", isLikeList);
        intent.putExtra("extras.is.top.rated.tags", extraTopRated);
        context.startActivity(intent);
    }

    /**
     * true for extraIsSecretFans asks MyFansActivity for its secret-fans variant; the boolean goes
     * under "extras.is.secret.fans".
     */
    public void navigateToMyFansActivity(Context context, boolean extraIsSecretFans) {
        Intent intent = new Intent(context, MyFansActivity.class);
        intent.putExtra("extras.is.secret.fans", extraIsSecretFans);
        context.startActivity(intent);
    }

    public void navigateToMostEffectiveFollowersActivity(Context context) {
        context.startActivity(new Intent(context, MostEffectiveFollowersActivity.class));
    }

    /**
     * ownerId is passed as a String under "extras.owner.id" for the detail screen to load that
     * follower's data.
     */
    public void navigateToMostEffectiveFollowersDetailActivity(Context context, String ownerId) {
        Intent intent = new Intent(context, MostEffectiveFollowersDetailActivity.class);
        intent.putExtra("extras.owner.id", ownerId);
        context.startActivity(intent);
    }

    public void navigateToPremiumActivity(Context context) {
        context.startActivity(new Intent(context, PremiumActivity.class));
    }

    public void navigateToNotificationSettingsActivity(Context context) {
        context.startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    public void navigateToEarnedFollowersActivity(Context context) {
        context.startActivity(new Intent(context, EarnedFollowersActivity.class));
    }

    /**
     * Starts LostFollowersActivity. The method name is spelled "Actvity", so callers must use that
     * spelling.
     */
    public void navigateToLostFollowersActvity(Context context) {
        context.startActivity(new Intent(context, LostFollowersActivity.class));
    }

    public void navigateToTotalLikeActivity(Context context) {
        context.startActivity(new Intent(context, TotalLikeActivity.class));
    }

    public void navigateToTotalCommentActivity(Context context) {
        context.startActivity(new Intent(context, TotalCommentActivity.class));
    }

    public void navigateToTotalVideoViewsActivity(Context context) {
        context.startActivity(new Intent(context, TotalVideoViewActivity.class));
    }

    public void navigateToProfileActionsActivity(Context context) {
        context.startActivity(new Intent(context, ProfileActionsActivity.class));
    }

    public void navigateToAnalysisDetailActivity(Context context) {
        context.startActivity(new Intent(context, AnalysisDetailActivity.class));
    }

    public void navigateToNewStoryActivity(Context context) {
        context.startActivity(new Intent(context, NewStoryActivity.class));
    }

    /**
     * Starts HistoryStoryActivity with no extras, like the other plain methods, so the screen
     * loads its own data.
     */
    public void navigateToHistoryStoryActivity(Context context) {
        context.startActivity(new Intent(context, HistoryStoryActivity.class));
    }


}
