/*
 * Robolectric tests of the story screens: the new-story screen against the rule's server, its
 * failure path with the server stopped, and the history screen reading stored days. The new-story
 * test waits for the stored StoryDate as the sign that loading finished, then checks the viewer
 * counts per tab and the rows written for today. The @Before step empties the Relationship, Story,
 * StoryDate and StoryViewersRealm tables so counts start from zero.
 */
package com.elretia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.Story;
import com.elretia.app.model.StoryDate;
import com.elretia.app.model.StoryViewersRealm;
import com.elretia.app.ui.activity.HistoryStoryActivity;
import com.elretia.app.ui.activity.NewStoryActivity;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryViewersTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(Story.class);
        RealmHelper.deleteAll(StoryDate.class);
        RealmHelper.deleteAll(StoryViewersRealm.class);
    }

    @Test
    public void newStoryShowsTheViewersByTabAndRecordsTheDaysStory() throws Exception {
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // The cookie and account id both name account 1001, the one the server's stories belong
        // to.
        preferences.setCookie("ds_user_id=1001");
        preferences.setAccountId("1001");
        // Viewer 1008 follows the account and is not followed back, which separates the counts of
        // tabs 2 and 3.
        RealmHelper.save(FollowerListsTest.relationship("1008", false, true));

        NewStoryActivity activity = Robolectric.buildActivity(NewStoryActivity.class).setup().get();
        // The StoryDate row is written once the load has finished, so waiting for it is waiting
        // for the whole fetch.
        ServerRule.waitUntil(() -> RealmHelper.findFirst(StoryDate.class) != null);

        // Tab 0: the viewers carried by the last story (4002: alex.river, dila.moon).
        RecyclerView viewers = activity.findViewById(R.id.recyclerNewStoryViewer);
        assertEquals(2, viewers.getAdapter().getItemCount());
        // Both stories' viewers are stored under today: 4001's four and 4002's dila.moon (alex.river viewed both).
        assertEquals(5, RealmHelper.findAll(StoryViewersRealm.class, null, -1, q -> q.equalTo("date", DateUtils.getToday())).size());
        assertEquals(DateUtils.getToday(), RealmHelper.findFirst(StoryDate.class).getDate());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // Tab 1 lists all five distinct viewers.
        assertEquals(5, viewers.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        // Viewers who don't follow the account: all but 1008.
        assertEquals(4, viewers.getAdapter().getItemCount());
        tabs.getTabAt(3).select();
        // Viewers the account doesn't follow.
        assertEquals(3, viewers.getAdapter().getItemCount());

        // The day's stories are stored once Glide has their pictures.
        ServerRule.waitUntil(() -> RealmHelper.findAll(Story.class).size() == 2);
        // A non-empty saved photo shows the picture bytes were written with the story.
        assertTrue(RealmHelper.findFirst(Story.class, q -> q.equalTo("id", "4001")).getSavedPhoto().length > 0);
    }

    @Test
    public void withTheServiceUnreachableNewStoryClosesItsSpinnerAndSaysSo() throws Exception {
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setAccountId("1001");
        // Stopping the server makes every request fail, which drives the error path.
        rule.server.stop();

        NewStoryActivity activity = Robolectric.buildActivity(NewStoryActivity.class).setup().get();
        // The failure is reported off the main thread, so the test waits until a toast exists.
        ServerRule.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Advances past the progress dialog's delay, so a show still pending would have run by the
        // time of the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        // No fragment under the dialog's tag means the spinner was closed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DelayedProgressDialog"));
    }

    @Test
    public void storyHistoryShowsThePickedDaysViewersAndStories() {
        // The history screen loads in AsyncTasks, run inline here so counts are ready after
        // setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String day : new String[]{"01/06/2024", "02/06/2024"}) {
            StoryDate storyDate = new StoryDate();
            storyDate.setDate(day);
            RealmHelper.save(storyDate);
        }
        // One viewer on the first day and three on the second, so the count shows which day is
        // shown.
        RealmHelper.saveList(List.of(viewer("1", "01/06/2024"), viewer("2", "02/06/2024"),
                viewer("3", "02/06/2024"), viewer("4", "02/06/2024")));
        Story story = new Story();
        story.setId("4001");
        story.setDate("02/06/2024");
        RealmHelper.save(story);

        HistoryStoryActivity activity = Robolectric.buildActivity(HistoryStoryActivity.class).setup().get();
        RecyclerView viewers = activity.findViewById(R.id.recyclerNewStoryViewer);
        // The screen opens on the first stored day, which has one viewer.
        assertEquals(1, viewers.getAdapter().getItemCount());

        Spinner dates = activity.findViewById(R.id.spinnerSelectDate);
        assertEquals("02/06/2024", dates.getItemAtPosition(1));
        // Picking the second day reloads the viewer list with its three viewers.
        dates.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, viewers.getAdapter().getItemCount());
        // The carousel shows the picked day's story.
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerStories)).getAdapter().getItemCount() > 0);
    }

    /**
     * A viewer carrying only an id and a day, the fields the history screen filters on.
     */
    static StoryViewersRealm viewer(String id, String day) {
        StoryViewersRealm viewer = new StoryViewersRealm();
        viewer.setDate(day);
        viewer.setId(id);
        return viewer;
    }
}
