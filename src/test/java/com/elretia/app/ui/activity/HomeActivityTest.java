/*
 * Drives HomeActivity and AnalysisNotificationReceiver against the rule's local server in three
 * cases: a full analysis, an unreachable server and the daily alarm. The two home tests store a
 * session cookie, build the activity so that it starts the analysis, poll until the active-service
 * flag drops, and then idle the main looper so that UI updates posted there have run before the
 * asserts. The alarm test calls the receiver directly and waits for a notification to be posted.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.Fans;
import com.elretia.app.model.Media;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Profile;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Tags;
import com.elretia.app.receiver.AnalysisNotificationReceiver;
import com.elretia.app.ui.http.service.MajorAnalysis;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Public as JUnit requires; each test gets the rule's server, which one test stops.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void clearStore() {
        // Clears the seven model classes, so the stored counts below (4 posts, 4 commenters) come
        // from this analysis alone.
        for (Class c : Arrays.asList(Profile.class, Relationship.class, Media.class, MediaLikers.class, MediaCommenters.class, Fans.class, Tags.class)) {
            RealmHelper.deleteAll(c);
        }
    }

    @Test
    public void homeRunsTheAnalysisShowsTheAccountAndOpensTheTools() throws Exception {
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // The ds_user_id in the cookie names the signed-in account 1001; the csrf token is stored
        // on its own as well.
        preferences.setCookie("csrftoken=abc; ds_user_id=1001");
        preferences.setCsrfToken("abc");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The flag is still set while the analysis runs; the idle lets the results that were
        // posted to the main thread reach the views.
        ServerRule.waitUntil(() -> !preferences.getActiveService());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("mira.tester", preferences.getUserName());
        assertEquals("Mira Tester", home.mTvProfileName.getText().toString());
        assertEquals("@mira.tester", home.mTvProfileUserName.getText().toString());
        // The server's account has 4 posts, 4 followers and follows 3 accounts, as these three
        // labels show.
        assertEquals("4", home.mTvEdgeOwnerToTimeLineMedia.getText().toString());
        assertEquals("4", home.mTvEdgeFollowedBy.getText().toString());
        assertEquals("3", home.mTvEdgeFollow.getText().toString());
        // Every like is first seen today; the followers are the baseline.
        assertEquals("10", home.tvCountLike.getText().toString());
        assertEquals("0", home.tvCountFollower.getText().toString());
        assertEquals(View.GONE, home.textProgressbarCircle.getVisibility());

        // The analysis also stores each post and its commenters: 4 rows of each.
        assertEquals(4, RealmHelper.findAll(Media.class).size());
        assertEquals(4, RealmHelper.findAll(MediaCommenters.class).size());
        // The first account returned by notFollowed is 1004.
        assertEquals("1004", MajorAnalysis.notFollowed().get(0).getId());
        // The Fans row for account 1008 sums to a total of 3.
        assertEquals(3, RealmHelper.findFirst(Fans.class, q -> q.equalTo("id", "1008")).getTotal());
        // The tag's view count of 345 is computed from the posts fetched during the run.
        assertEquals(345, RealmHelper.findFirst(Tags.class, q -> q.equalTo("tag", "sunset")).getView_count());

        // Each tool row starts its own screen; Robolectric only records the intent, and
        // getNextStartedActivity reads it.
        home.linearEarnedFollowers.performClick();
        assertEquals(EarnedFollowersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        home.linearProfileViewers.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Clicks are taken again once the main thread has run (ButterKnife's shared debounce).
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsAFailureAtOnceWhenTheServiceIsUnreachable() throws Exception {
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCookie("csrftoken=abc; ds_user_id=1001");
        // With the server stopped before the activity exists, every request fails; the flag still
        // drops, so the wait below ends.
        rule.server.stop();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerRule.waitUntil(() -> !preferences.getActiveService());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.home_analysis_failed), ShadowToast.getTextOfLatestToast());
        // A failed run hides the progress circle as well as showing the toast.
        assertEquals(View.GONE, home.textProgressbarCircle.getVisibility());
    }

    @Test
    public void theDailyAlarmRunsTheAnalysisAndTellsOfNewAndLostFollowers() throws Exception {
        // Here the cookie holds only ds_user_id, with no csrf token.
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setCookie("ds_user_id=1001");
        // A stored profile for 1001 stands for an earlier run, and account 1999 is stored as a
        // follower; the assertion counts it as the one lost follower.
        Profile lastRun = new Profile();
        lastRun.setId("1001");
        RealmHelper.save(lastRun);
        Relationship gone = new Relationship();
        gone.setId("1999");
        gone.setFollowing_by(true);
        RealmHelper.save(gone);

        // The receiver gets an empty intent; its work finishes later, so the test polls the
        // notification manager.
        new AnalysisNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        NotificationManager notificationManager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ServerRule.waitUntil(() -> !shadowOf(notificationManager).getAllNotifications().isEmpty());

        // The 4 followers on the server are all new next to the stored relationship, and 1999 is
        // the one lost.
        assertEquals("4 new followers, 1 lost followers",
                shadowOf(shadowOf(notificationManager).getAllNotifications().get(0)).getContentText().toString());
    }
}
