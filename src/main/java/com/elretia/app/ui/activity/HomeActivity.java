/*
 * Shows the stored profile, the weekly counts with their change against the week before and the
 * navigation tiles, and it starts MajorAnalysis runs from the screen. afterInjection first fills
 * the header and counts from what Realm already holds. onStart starts the first run and pull to
 * refresh starts later ones; both skip when the stored service flag says a run is active. Run
 * states arrive on the main thread: progress states drive the circular bar, and a finishing state
 * hides it, refills from Realm on success and, for runs this screen started, enables the daily
 * receiver and sets its alarm.
 */
package com.elretia.app.ui.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.model.MenuItemType;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.Profile;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.receiver.AlarmManager;
import com.elretia.app.receiver.AnalysisNotificationReceiver;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.elretia.app.util.StaticVariables;
import com.elretia.app.util.Utils;
import com.elretia.app.view.OnlyVerticalSwipeRefreshLayout;
import com.elretia.app.view.TextProgressBar;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;
import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: my profile header, the 7-day summary and the tiles of the analyses. It runs the
 * analysis on create and on pull to refresh, unless one is already running, and shows its
 * progress over the profile picture.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Views used from afterInjection onward, so they must be assigned before it runs.
     */
    RelativeLayout rootLayout;
    OnlyVerticalSwipeRefreshLayout swipeRefresh;
    TextProgressBar textProgressbarCircle;
    ImageView mIvMenu;
    ImageView mIvSearch;
    RelativeLayout mRelativeHeader;
    CircleImageView mIvCircleProfileINVISIBLE;
    TextView mTvProfileName;
    TextView mTvProfileUserName;
    RelativeLayout mRelativeProfileInfo;
    CircleImageView mIvCircleProfile;
    CircleImageView ivCircleAlpha;
    TextView mTvEdgeOwnerToTimeLineMedia;
    TextView mTvEdgeFollow;
    TextView mTvEdgeFollowedBy;
    LinearLayout mLinearEdgeFollow;
    LinearLayout mLinearEdgeFollowedBy;
    LinearLayout linearMedia;
    ImageView mIvLastImage;
    TextView tvBtnProfileActionsDetail;
    TextView mTvTitle;
    View mIvHorizontalLine;
    RecyclerView recyclerAccountDetail;
    TextView tvProfileActions;
    RelativeLayout relativeProfileActions;
    TextView tvCountFollower;
    TextView tvFollowerPercent;
    LinearLayout linearNewFollowers;
    TextView tvCountLike;
    TextView tvLikePercent;
    LinearLayout linearNewsLike;
    TextView tvCountInteraction;
    TextView tvInteractionPercent;
    LinearLayout linearInteraction;
    ScrollView scrollProfileActions;
    TextView tvAnalysisTools;
    LinearLayout linearAnalysisDetail;
    LinearLayout linearEarnedFollowers;
    LinearLayout linearLostFollowers;
    LinearLayout linearProfileViewers;
    LinearLayout linearBlockMe;
    LinearLayout linearBlockSearch;
    LinearLayout linearUnrequitedFollowers;
    LinearLayout linearStory;
    LinearLayout linearNotFollowers;

    /**
     * The last profile shown. It stays null until a non-null one is filled, and onViewClicked does
     * nothing while it is null.
     */
    private Profile profile;
    /**
     * True only from startAnalysis until the next finishing state. A finishing state from a run
     * this screen did not start therefore leaves the receiver and the alarm alone.
     */
    private boolean isAnalysisStarted;
    /**
     * Limits the automatic run to the first onStart, so coming back to the screen later does not
     * start another one.
     */
    private boolean isFirstStart = true;

    @Override
    protected void onCreateFinished() {
        // The sliding menu's list reads it when it first renders.
        StaticVariables.menuItemType = MenuItemType.HOME_PAGE;
        setContentView(R.layout.activity_home);
    }

    @Override
    public boolean shouldShowSlidingMenu() {
        return true;
    }

    @Override
    protected void afterInjection() {
        // The header above replaces the theme's action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The detail button and the whole actions panel open the same screen.
        tvBtnProfileActionsDetail.setOnClickListener(v -> getNavigationHelper().navigateToProfileActionsActivity(this));
        relativeProfileActions.setOnClickListener(v -> getNavigationHelper().navigateToProfileActionsActivity(this));
        // When a run is already active, the spinner is dropped at once and no second run starts;
        // the active run's own states still move the progress bar.
        swipeRefresh.setOnRefreshListener(() -> {
            if (getPreferencesHelper().getActiveService()) {
                swipeRefresh.setRefreshing(false);
            } else {
                startAnalysis();
            }
        });

        // Filling from stored data first gives the screen content before any run finishes; a null
        // profile leaves the header as it is in the layout.
        fillProfile(RealmHelper.findFirst(Profile.class));
        fillProfileActions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first run starts once BaseActivity.onStart has subscribed home to the event bus, so
        // home sees the run's finishing state however early it comes.
        if (isFirstStart && !getPreferencesHelper().getActiveService()) {
            startAnalysis();
        }
        isFirstStart = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StaticVariables.menuItemType = MenuItemType.HOME_PAGE;
    }

    private void startAnalysis() {
        // The bar is shown and set back to zero before the run starts, so progress left from an
        // earlier run is not shown.
        showProgress(true);
        textProgressbarCircle.setProgress(0);
        isAnalysisStarted = true;
        new MajorAnalysis(getApplicationContext()).start();
    }

    private void showProgress(boolean show) {
        // The bar and ivCircleAlpha over the picture are always shown and hidden together.
        textProgressbarCircle.setVisibility(show ? View.VISIBLE : View.GONE);
        ivCircleAlpha.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisState(EventbusDataEvents.analysisState state) {
        if (state.isFinishing()) {
            showProgress(false);
            // Ends the pull-to-refresh spinner however the run was started.
            swipeRefresh.setRefreshing(false);
            if (state.isResponseStatus()) {
                fillProfile(RealmHelper.findFirst(Profile.class));
                fillProfileActions();
                // The daily analysis runs from now on (logout disables its receiver); the alarm's
                // own runs don't move it.
                if (isAnalysisStarted) {
                    getPackageManager().setComponentEnabledSetting(new ComponentName(this, AnalysisNotificationReceiver.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    AlarmManager.getInstance(getApplicationContext()).setAlarm();
                }
            } else {
                // On failure the header and counts keep their previous values.
                Toasty.error(this, getString(R.string.home_analysis_failed), Toast.LENGTH_SHORT).show();
            }
            // Reset on both success and failure, so a run from this screen must finish
            // successfully for the alarm to be set again.
            isAnalysisStarted = false;
        } else {
            // Progress states also show the bar, so a run started elsewhere, such as the alarm's,
            // becomes visible here.
            showProgress(true);
            // The media count is cast to int for the maximum and the media index becomes the
            // progress; for example, a maximum of 40 and an index of 10 fill a quarter.
            textProgressbarCircle.setMax((int) state.getMediaCount());
            textProgressbarCircle.setProgress(state.getMediaIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFillProfileData(EventbusDataEvents.fillProfileData event) {
        // The profile carried by the event replaces the one shown; fillProfile ignores a null
        // profile.
        fillProfile(event.getProfile());
    }

    private void fillProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        this.profile = profile;
        Glide.with(this).load(profile.getProfile_pic_url_hd()).into(mIvCircleProfile);
        mTvProfileName.setText(profile.getFull_name());
        // The username gets an @ prefix; the post count is shown as a plain number, while the
        // follow counts go through Utils.format.
        mTvProfileUserName.setText("@" + profile.getUsername());
        mTvEdgeOwnerToTimeLineMedia.setText(String.valueOf(profile.getEdge_owner_to_timeline_media()));
        mTvEdgeFollow.setText(Utils.format(profile.getEdge_follow()));
        mTvEdgeFollowedBy.setText(Utils.format(profile.getEdge_followed_by()));
    }

    /**
     * New followers, likes and interactions (likes + new followers + comments) of the last 7
     * days, each with its change against the 7 days before.
     */
    private void fillProfileActions() {
        // Index 0 holds new followers, 1 holds likes and 2 holds interactions, as weekCounts
        // builds them.
        long[] week = weekCounts(DateUtils.lastMonthsAndDayEndDateAmount(Calendar.getInstance(), 7, true));
        Calendar lastWeekEnd = Calendar.getInstance();
        // Moving the end back 7 days makes the same call give the previous 7-day window to compare
        // against.
        lastWeekEnd.add(Calendar.DATE, -7);
        long[] lastWeek = weekCounts(DateUtils.lastMonthsAndDayEndDateAmount(lastWeekEnd, 7, true));

        tvCountFollower.setText(String.valueOf(week[0]));
        tvCountLike.setText(String.valueOf(week[1]));
        tvCountInteraction.setText(String.valueOf(week[2]));
        setPercent(tvFollowerPercent, week[0], lastWeek[0]);
        setPercent(tvLikePercent, week[1], lastWeek[1]);
        setPercent(tvInteractionPercent, week[2], lastWeek[2]);
    }

    /**
     * Adds up the per-date counts over all dates; a day with 2 new followers, 5 likers and 1
     * commenter adds {2, 5, 8}.
     */
    private long[] weekCounts(List<String> dates) {
        long[] counts = new long[3];
        for (String date : dates) {
            int newFollowerCount = MajorAnalysis.earnedFollowerstoDate(date).size();
            int likeCount = MajorAnalysis.mediaLikersToDate(date).size();
            int commentCount = MajorAnalysis.commenterToDate(date).size();
            counts[0] += newFollowerCount;
            counts[1] += likeCount;
            // The cast makes the three-part sum run in long.
            counts[2] += (long) likeCount + newFollowerCount + commentCount;
        }
        return counts;
    }

    private void setPercent(TextView textView, long count, long lastCount) {
        long percent;
        if (count == 0 && lastCount == 0) {
            percent = 0;
        } else if (lastCount == 0) {
            percent = 100;
        } else {
            // Integer division truncates toward zero: 12 against 8 gives 50, and 3 against 8 gives
            // -62.
            percent = ((count - lastCount) * 100) / lastCount;
        }
        // The sign is written before the number, for example "%50".
        textView.setText("%" + percent);
        // Only negative changes are red; zero and rises are green.
        textView.setTextColor(percent < 0 ? Color.parseColor("#e71f0b") : Color.parseColor("#00cd2a"));
    }

    public void onShowMenu() {
        onLeftButtonClick();
    }

    public void onSearch() {
        getNavigationHelper().navigateToSearchActivity(this);
    }

    /**
     * The picture, name and username open my own profile.
     */
    public void onViewClicked(View view) {
        // There is nothing to open until a profile has been shown.
        if (profile == null) {
            return;
        }
        // Wraps the profile as a search-result user so it can open in the profile detail screen,
        // with HIDE_BUTTON passed because this is one's own profile.
        SearchResponse.User user = new SearchResponse.User();
        user.setPk(profile.getId());
        user.setUsername(profile.getUsername());
        user.setFull_name(profile.getFull_name());
        user.setProfile_pic_url(profile.getProfile_pic_url_hd());
        getNavigationHelper().navigateToProfileDetailActivity(this, user, MyFollowStatus.HIDE_BUTTON);
    }

    /**
     * The tiles. Profile viewers, fans and the block search need premium, as in the analysis
     * tools.
     */
    public void onViewClickeds(View view) {
        // A premium value of 0 sends the three gated tiles to the premium screen instead of their
        // own screens.
        switch (view.getId()) {
            case R.id.linearAnalysisDetail:
                getNavigationHelper().navigateToAnalysisDetailActivity(this);
                break;
            case R.id.linearEarnedFollowers:
                getNavigationHelper().navigateToEarnedFollowersActivity(this);
                break;
            case R.id.linearLostFollowers:
                getNavigationHelper().navigateToLostFollowersActvity(this);
                break;
            case R.id.linearProfileViewers:
                if (getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToProfileViewers(this);
                break;
            case R.id.linearBlockMe:
                getNavigationHelper().navigateToBlockedProfileActivity(this);
                break;
            case R.id.linearBlockSearch:
                if (getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToBlockCheckActivity(this);
                break;
            case R.id.linearUnrequitedFollowers:
                getNavigationHelper().navigateToUnrequitedFollowersActivity(this);
                break;
            case R.id.linearStory:
                getNavigationHelper().navigateToNewStoryActivity(this);
                break;
            case R.id.linearNotFollowers:
                getNavigationHelper().navigateToNotFollowersActivity(this);
                break;
            case R.id.linearHistoryStory:
                getNavigationHelper().navigateToHistoryStoryActivity(this);
                break;
            case R.id.linearFans:
                if (getPreferencesHelper().getPremium() == 0)
                    getNavigationHelper().navigateToPremiumActivity(this);
                else
                    getNavigationHelper().navigateToMyFansActivity(this, false);
                break;
        }
    }
}
