/*
 * Shows a menu of analysis tools and sends each tapped entry to its screen through the navigation
 * helper. For the gated entries, a user whose stored premium value is 0 goes to the premium screen
 * instead. The layout is set in onCreateFinished, and ButterKnife delivers taps on the ids listed
 * in the OnClick annotation to a single handler that branches on view id. The action bar shows a
 * back arrow that closes this screen.
 */
package com.elretia.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elretia.app.R;

/**
 * Sets up the base activity through overridden hooks instead of its own onCreate.
 */
public class AnalysisToolsActivity extends BaseActivity {

    /**
     * Required bindings filled from the layout by ButterKnife, so each id must exist in
     * activity_analysis_tools or binding throws.
     */
    @BindView(R.id.relativeNotFollowers)
    RelativeLayout mRelativeNotFollowers;
    @BindView(R.id.relativeMyNotFollowing)
    RelativeLayout mRelativeMyNotFollowing;
    @BindView(R.id.relativeBlockList)
    RelativeLayout mRelativeBlockList;
    @BindView(R.id.relativeCommentAnalysis)
    RelativeLayout mRelativeCommentAnalysis;
    @BindView(R.id.relativeLikeAnalysis)
    RelativeLayout mRelativeLikeAnalysis;
    @BindView(R.id.relativeMostLikeMedia)
    RelativeLayout mRelativeMostLikeMedia;
    @BindView(R.id.relativeMostLikeHashTags)
    RelativeLayout mRelativeMostLikeHashTags;
    @BindView(R.id.relativeMinLikeMedia)
    RelativeLayout mRelativeMinLikeMedia;
    @BindView(R.id.relativeVideoViewAnalysis)
    RelativeLayout mRelativeVideoViewAnalysis;
    @BindView(R.id.relativeMyMostLikes)
    RelativeLayout mRelativeMyMostLikes;
    @BindView(R.id.relativeProfileViewers)
    RelativeLayout mRelativeProfileViewers;
    @BindView(R.id.relativeMyFans)
    RelativeLayout mRelativeMyFans;
    @BindView(R.id.relativeMyMostEffectiveFans)
    RelativeLayout mRelativeMyMostEffectiveFans;




    /**
     * Turns the action bar on, and the next two hooks supply its left button's text and icon.
     */
    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected String actionLeftMenuTextDrawable() {
        return getString(R.string.btn_actionbar_title);
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    /**
     * Runs the base behaviour first, then finish closes this screen and returns to the previous
     * one on the back stack.
     */
    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    protected void onCreateFinished() {
        // Every id named in the OnClick annotation below must exist in this layout for the click
        // binding to succeed.
        setContentView(R.layout.activity_analysis_tools);
    }

    /**
     * No extra setup is needed here, because all behaviour lives in onViewClicked.
     */
    @Override
    protected void afterInjection() {

    }


    /**
     * A single handler for every entry that branches on the clicked view's id. The list also holds
     * two ids, relativeMinLikeHashTags and relativeSecretMyFans, that have no bound field but
     * still route here.
     */
    @OnClick({R.id.relativeNotFollowers, R.id.relativeMyNotFollowing, R.id.relativeBlockList, R.id.relativeCommentAnalysis, R.id.relativeLikeAnalysis, R.id.relativeMostLikeMedia, R.id.relativeMostLikeHashTags, R.id.relativeMinLikeMedia, R.id.relativeMinLikeHashTags, R.id.relativeVideoViewAnalysis, R.id.relativeMyMostLikes, R.id.relativeMyFans, R.id.relativeMyMostEffectiveFans, R.id.relativeProfileViewers, R.id.relativeSecretMyFans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeProfileViewers:
                 // Premium gate: a stored value of 0 opens the premium screen, while any other
                 // value, for example 1, opens profile viewers. The same check guards the fans,
                 // secret fans, block list, comment, like and video view entries.
                 if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToProfileViewers(this);
                break;
            case R.id.relativeMyMostEffectiveFans:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToMostEffectiveFollowersActivity(this);
                break;
            case R.id.relativeMyFans:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToMyFansActivity(this, false);
                break;
            // Opens the same screen as the fans entry but passes true instead of false as the
            // second argument, so one screen serves both entries.
            case R.id.relativeSecretMyFans:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToMyFansActivity(this, true);

                break;
            // This entry and the next have no premium check, and neither do the media and tag
            // entries further down.
            case R.id.relativeNotFollowers:
                getNavigationHelper().navigateToNotFollowersActivity(this);
                break;
            case R.id.relativeMyNotFollowing:
                getNavigationHelper().navigateToUnrequitedFollowersActivity(this);
                break;
            case R.id.relativeBlockList:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToBlockCheckActivity(this);
                break;
            case R.id.relativeCommentAnalysis:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToTotalCommentActivity(this);
                break;
            case R.id.relativeLikeAnalysis:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToTotalLikeActivity(this);
                break;
            case R.id.relativeMostLikeMedia:
                // The most-liked and least-liked media entries share a screen and a second
                // argument, and differ only in the last flag, which is true here and false for
                // relativeMinLikeMedia.
                getNavigationHelper().navigateToMostLikeMediaActivity(this, true, true);
                break;
            case R.id.relativeMostLikeHashTags:
                // Tags follow the same pattern as media, with last flag true here and false for
                // relativeMinLikeHashTags.
                getNavigationHelper().navigateToMyTagsActivity(this,true, true);
                break;
            case R.id.relativeMinLikeMedia:
                getNavigationHelper().navigateToMostLikeMediaActivity(this, true, false);
                break;
            case R.id.relativeMinLikeHashTags:
                getNavigationHelper().navigateToMyTagsActivity(this,true, false);
                break;
            // Premium-gated like the other analysis entries, so a stored value of 0 leads to the
            // premium screen instead of video view totals.
            case R.id.relativeVideoViewAnalysis:
                if(getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToTotalVideoViewsActivity(this);
                break;
        }
    }
}
