/*
 * Robolectric tests that drive the unrequited-followers and not-followers screens through their
 * selection mode, then check the server's follow state and the stored Relationship rows after a
 * selection is applied. tickFirst enters selection mode, waits for row 0 to bind and ticks it;
 * tickFirstAndApply then presses the apply view; tickTenUntickFirstAndApply also reloads the list
 * with the ten-selection control before unticking and applying. Each test clears the store and
 * makes AsyncTasks run inline before it opens a screen, and the server's state is polled with
 * ServerRule.waitUntil because the requests finish off the test thread.
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.FollowerListsTest.relationship;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.activity.NotFollowersActivity;
import com.elretia.app.ui.activity.UnrequitedFollowersActivity;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BulkFollowListsTest {

    /**
     * The rule supplies the server whose follows(account, target) answer is polled after each bulk
     * action.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Reads the stored row back by id, so assertions see what the screen wrote to the store rather
     * than the fixture object.
     */
    private static Relationship row(String id) {
        return RealmHelper.findFirst(Relationship.class, query -> query.equalTo("id", id));
    }

    /** Selection mode, tick the first row. */
    private static RecyclerView tickFirst(Activity activity, int listId) throws InterruptedException {
        activity.findViewById(R.id.tvActionRightTitle).performClick();
        RecyclerView list = activity.findViewById(listId);
        // Rows bind after layout, and findViewHolderForAdapterPosition returns null until then, so
        // the click below would fail without this wait.
        ServerRule.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelected).performClick();
        return list;
    }

    private static void tickFirstAndApply(Activity activity, int listId) throws InterruptedException {
        tickFirst(activity, listId);
        activity.findViewById(R.id.tvSelected).performClick();
    }

    /** Tick the first row, reload with the first ten ticked, untick the first row, apply. */
    private static void tickTenUntickFirstAndApply(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = tickFirst(activity, listId);
        // Keeps the current adapter so the wait can tell when the reload has swapped in a new one;
        // otherwise the untick could land on a row of the old list.
        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.tvTennerSelected).performClick();
        ServerRule.waitUntil(() -> list.getAdapter() != before && list.findViewHolderForAdapterPosition(0) != null);
        // With one stored row per screen, unticking row 0 after the reload leaves nothing ticked,
        // so applying must change neither row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelected).performClick();
        activity.findViewById(R.id.tvSelected).performClick();
    }

    @Test
    public void afterATennerReloadOnlyTheRowsTickedThereAreActedOn() throws Exception {
        RealmHelper.deleteAll(Relationship.class);
        // Runs AsyncTasks in place, so the store writes are done by the time the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RealmHelper.saveList(List.of(relationship("1003", false, true), relationship("1004", true, false)));

        tickTenUntickFirstAndApply(Robolectric.buildActivity(UnrequitedFollowersActivity.class).setup().get(), R.id.recyclerUnrequitedFollowers);
        // 1003's tick was made before the reload and removed after it, so it must still be
        // unfollowed.
        assertFalse(row("1003").isFollowed_by());
        tickTenUntickFirstAndApply(Robolectric.buildActivity(NotFollowersActivity.class).setup().get(), R.id.recyclerNotFollowers);
        assertTrue(row("1004").isFollowed_by());
    }

    @Test
    public void bulkFollowAndBulkUnfollowChangeTheServerAndTheStore() throws Exception {
        RealmHelper.deleteAll(Relationship.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // ds_user_id=1001 names the account whose follows the server is asked about below, and the
        // token matches the cookie's csrftoken.
        preferences.setCookie("csrftoken=abc; ds_user_id=1001");
        preferences.setCsrfToken("abc");
        // as the analysis stores them: bora.sky follows me, I follow cem.stone
        RealmHelper.saveList(List.of(relationship("1003", false, true), relationship("1004", true, false)));

        tickFirstAndApply(Robolectric.buildActivity(UnrequitedFollowersActivity.class).setup().get(), R.id.recyclerUnrequitedFollowers);
        // The follow request completes asynchronously, so the test waits for the server before
        // reading the store.
        ServerRule.waitUntil(() -> rule.server.follows("1001", "1003"));
        assertTrue(row("1003").isFollowed_by());

        tickFirstAndApply(Robolectric.buildActivity(NotFollowersActivity.class).setup().get(), R.id.recyclerNotFollowers);
        // Same wait for the unfollow of 1004, the row the not-followers screen lists.
        ServerRule.waitUntil(() -> !rule.server.follows("1001", "1004"));
        assertFalse(row("1004").isFollowed_by());
    }
}
