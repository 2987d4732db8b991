/*
 * Seeds the Realm store with a profile, a tag and likes, then builds AnalysisDetailActivity and
 * reads what its fragments and text views show. Both tests replace the AsyncTask executor with
 * Runnable::run, so background loading finishes inside setup() before any assertion. fragment
 * comes from MediaRankingTest, and like, daysAgo and text come from FollowerChartsTest.
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.MediaRankingTest.fragment;
import static org.junit.Assert.assertEquals;

import com.elretia.app.R;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Profile;
import com.elretia.app.model.RealmString;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Tags;
import com.elretia.app.ui.activity.AnalysisDetailActivity;
import com.elretia.app.ui.activity.ProfileActionsActivity;
import com.elretia.app.ui.fragment.MostLikeTagFragment;
import com.elretia.app.ui.fragment.MostLikeTagMonthlyFragment;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import io.realm.RealmList;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalysisDetailActivityTest {

    @Test
    public void tagChartsCountThisMonthsLikesOfTheTopTagsPosts() {
        // Clearing the tag and like tables first keeps rows saved by other tests out of the
        // counts.
        RealmHelper.deleteAll(Tags.class);
        RealmHelper.deleteAll(MediaLikers.class);
        Profile profile = new Profile();
        profile.setId("1");
        RealmHelper.save(profile);
        // The tag is tied to post p1 through this shortcode. Both likes below name p1, which is
        // how the charts link likes to the tag.
        RealmString shortcode = new RealmString();
        shortcode.setAccount_id("1");
        shortcode.setText("p1");
        Tags tag = new Tags();
        tag.setTag("sea");
        tag.setAccount_id("1");
        tag.setLike(2);
        RealmList<RealmString> shortcodes = new RealmList<>();
        shortcodes.add(shortcode);
        tag.setShortcodes(shortcodes);
        RealmHelper.save(tag);
        // Two likers, both dated today, give the tag two likes this month.
        for (String liker : new String[]{"a", "b"}) {
            MediaLikers like = new MediaLikers();
            like.setId("p1_" + liker);
            like.setOwner_id(liker);
            like.setShortcode("p1");
            like.setLikeDate(DateUtils.getToday());
            RealmHelper.save(like);
        }
        // AsyncTask work now runs on the calling thread, so the charts hold their data once
        // setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        AnalysisDetailActivity activity = Robolectric.buildActivity(AnalysisDetailActivity.class).setup().get();

        BarChart daily = fragment(activity, MostLikeTagFragment.class).getView().findViewById(R.id.chart);
        BarChart monthly = fragment(activity, MostLikeTagMonthlyFragment.class).getView().findViewById(R.id.chart);
        // The daily chart holds three data sets, and the monthly chart's first set carries the two
        // likes at index 6.
        assertEquals(3, ((BarData) daily.getData()).getDataSetCount());
        assertEquals(2f, ((BarData) monthly.getData()).getDataSetByIndex(0).getValues().get(6).getY(), 0f);
    }

    @Test
    public void theComparisonWeekIsTheSevenDaysBeforeTheShownWeek() {
        RealmHelper.deleteAll(MediaLikers.class);
        RealmHelper.deleteAll(MediaCommenters.class);
        RealmHelper.deleteAll(Relationship.class);
        // One like on the shown week's first day, one on the day before it.
        RealmHelper.saveList(List.of(FollowerChartsTest.like("a", FollowerChartsTest.daysAgo(6)), FollowerChartsTest.like("b", FollowerChartsTest.daysAgo(7))));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // Both screens compare the shown week with the seven days before it. One like in each
        // gives no change, which is shown as "%0".
        AnalysisDetailActivity detail = Robolectric.buildActivity(AnalysisDetailActivity.class).setup().get();
        ProfileActionsActivity actions = Robolectric.buildActivity(ProfileActionsActivity.class).setup().get();

        assertEquals("%0", FollowerChartsTest.text(detail, R.id.tvLikePercent));
        assertEquals("%0", FollowerChartsTest.text(actions, R.id.tvLikePercent));
    }
}
