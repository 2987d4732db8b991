/*
 * Robolectric tests of the date-driven screens: lost followers, profile actions and analysis
 * detail. Each builds rows dated relative to today with daysAgo, opens a screen and checks its
 * list counts, labels and chart points, then moves the shown period with pickRange or
 * onDataSelected. The @Before step empties the Relationship, MediaLikers and MediaCommenters
 * tables and runs AsyncTasks inline, so each screen has loaded its data by the time setup()
 * returns. The chart indexes used in the assertions count from the oldest day shown: in a ten-day
 * chart, index 9 is the newest day.
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.MediaRankingTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.MediaCommenters;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Profile;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.activity.AnalysisDetailActivity;
import com.elretia.app.ui.activity.LostFollowersActivity;
import com.elretia.app.ui.activity.ProfileActionsActivity;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowerChartsTest {

    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(MediaLikers.class);
        RealmHelper.deleteAll(MediaCommenters.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Takes index days of a list of days+1 dates from DateUtils, e.g. daysAgo(3) is the fourth of
     * four, so each call builds a list just long enough to reach the wanted day.
     */
    static String daysAgo(int days) {
        return DateUtils.lastDateAmount(days + 1).get(days);
    }

    static Relationship lost(String id, String day) {
        // Neither side follows, and an end-of-follow timestamp on the given day is what places the
        // row on the lost-followers screen's dates.
        Relationship lost = FollowerListsTest.relationship(id, false, false);
        lost.setEnd_followers(day + " 10:00:00");
        return lost;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lostFollowersListTheWeekAndChartTheLastTenDays() {
        // Losses 0 and 3 days back fall inside the week and 20 days back falls outside it, so the
        // list shows 2 rows while the chart still counts by day.
        RealmHelper.saveList(List.of(lost("5", daysAgo(0)), lost("6", daysAgo(3)), lost("7", daysAgo(20))));

        LostFollowersActivity activity = Robolectric.buildActivity(LostFollowersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerLostFollowers);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("@user5", rowText(list, 0, R.id.tvUserName));
        // Point 6 is three days ago (point 9 today).
        assertEquals(1f, ((LineChart) activity.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getValues().get(6).getY(), 0f);

        // A picked range moves the chart to the ten days ending at its last day: 21 to 12 days ago.
        pickRange(activity, 14, 12);
        shadowOf(Looper.getMainLooper()).idle();
        List<Entry> points = ((LineChart) activity.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getValues();
        assertEquals(10, points.size());
        // The picked chart runs from 21 days back at index 0 to 12 days back at index 9, so index
        // 1 is 20 days back, where lost follower 7 falls.
        assertEquals(1f, points.get(1).getY(), 0f);
        // Nothing was lost 12 days back, so the newest point of the moved chart is zero.
        assertEquals(0f, points.get(9).getY(), 0f);
    }

    @Test
    public void profileActionsCountTheWeekAndMoveItToThePickedRange() {
        Relationship earned = FollowerListsTest.relationship("7", false, true);
        earned.setEarnedFollower(true);
        // A start-of-follow time of now puts the earned follower in the current week's count.
        earned.setStart_followers(DateUtils.getTodayAndTime());
        RealmHelper.save(earned);
        RealmHelper.saveList(List.of(like("a", daysAgo(0)), like("b", daysAgo(12))));
        RealmHelper.save(MediaRankingTest.comment("c", daysAgo(0)));

        ProfileActionsActivity activity = Robolectric.buildActivity(ProfileActionsActivity.class).setup().get();
        assertEquals("1", text(activity, R.id.tvCountFollower));
        // 3 is the two stored likes plus the one stored comment.
        assertEquals("3", text(activity, R.id.tvCountInteraction));
        // No new follower in the week before: shown as a 100 % rise.
        assertEquals("%100", text(activity, R.id.tvFollowerPercent));

        pickRange(activity, 14, 10);

        // The seven days up to its last day.
        assertEquals(DateUtils.dateToSimpleNameDate(daysAgo(16).substring(0, 5)) + " - "
                + DateUtils.dateToSimpleNameDate(daysAgo(10).substring(0, 5)), text(activity, R.id.tvSelectedDate));
        // After the pick only the like from 12 days back lies in the shown week, from 16 to 10
        // days back.
        assertEquals("1", text(activity, R.id.tvCountLike));
        // The likes' bar of 12 days ago.
        assertEquals(1f, ((BarChart) activity.findViewById(R.id.chart)).getData().getDataSetByIndex(1).getValues().get(4).getY(), 0f);
    }

    @Test
    public void aSingleDayPickedAsARangeEndsTheShownWeek() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -10);
        // The week expected on both screens: the seven days from 16 to 10 days back, formatted
        // from the first five characters of each date.
        String week = DateUtils.dateToSimpleNameDate(daysAgo(16).substring(0, 5)) + " - "
                + DateUtils.dateToSimpleNameDate(daysAgo(10).substring(0, 5));

        ProfileActionsActivity actions = Robolectric.buildActivity(ProfileActionsActivity.class).setup().get();
        // A single day with no end date, as the date picker callback would deliver it.
        actions.onDataSelected(day, null, 0, 0);
        Profile profile = new Profile();
        profile.setId("1");
        // The detail screen is only built once a Profile row with id 1 is stored.
        RealmHelper.save(profile);
        AnalysisDetailActivity detail = Robolectric.buildActivity(AnalysisDetailActivity.class).setup().get();
        detail.onDataSelected(day, null, 0, 0);

        assertEquals(week, text(actions, R.id.tvSelectedDate));
        assertEquals(week, text(detail, R.id.tvSelectedDate));
    }

    /** Picks a range in the calendar dialog, from and to so many days ago. */
    static void pickRange(Activity activity, int fromDaysAgo, int toDaysAgo) {
        activity.findViewById(R.id.tvSelectedDate).performClick();
        // Lets the click's dialog show before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The DatePicker is taken as the first child of the dialog's custom frame.
        DatePicker picker = (DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int days : new int[]{fromDaysAgo, toDaysAgo}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -days);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            // The same dialog and picker serve both picks: the first positive click sets the range
            // start and the second the range end.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * A like carrying just an id and a date, enough for the interaction counts and charts.
     */
    static MediaLikers like(String id, String day) {
        MediaLikers like = new MediaLikers();
        like.setId(id);
        like.setLikeDate(day);
        return like;
    }
}
