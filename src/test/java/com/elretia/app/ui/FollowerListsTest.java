/*
 * Robolectric tests of the follower list screens: earned followers, the ten-row selection on
 * not-followers, unrequited followers, and the most-effective-follower list with its detail pages.
 * relationship builds the Relationship fixture the other test classes reuse, and tick binds one
 * row to read its checkbox. The @Before step empties the Relationship, Fans and MediaLikers tables
 * and runs AsyncTasks inline, so each screen's list is ready once setup() and an idle of the main
 * looper have run.
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.MediaRankingTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elretia.app.R;
import com.elretia.app.model.Fans;
import com.elretia.app.model.MediaLikers;
import com.elretia.app.model.Relationship;
import com.elretia.app.ui.activity.EarnedFollowersActivity;
import com.elretia.app.ui.activity.MostEffectiveFollowersActivity;
import com.elretia.app.ui.activity.MostEffectiveFollowersDetailActivity;
import com.elretia.app.ui.activity.NotFollowersActivity;
import com.elretia.app.ui.activity.UnrequitedFollowersActivity;
import com.elretia.app.util.DateUtils;
import com.elretia.app.util.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowerListsTest {

    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(Fans.class);
        RealmHelper.deleteAll(MediaLikers.class);
        // The screens load in AsyncTasks; running them in place keeps the tests deterministic.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * iFollow sets followed_by and followsMe sets following_by, so relationship(id, false, true)
     * is someone who follows the account without being followed back.
     */
    static Relationship relationship(String id, boolean iFollow, boolean followsMe) {
        Relationship relationship = new Relationship();
        relationship.setId(id);
        // Every fixture row shares account id 1, as the Fans and Tags fixtures do.
        relationship.setAccount_id("1");
        relationship.setUsername("user" + id);
        relationship.setFull_name("User " + id);
        relationship.setFollowed_by(iFollow);
        relationship.setFollowing_by(followsMe);
        // All four date fields start empty; tests that need a date set one afterwards, as lost()
        // and the earned-follower fixtures do.
        relationship.setStart_followers("");
        relationship.setEnd_followers("");
        relationship.setStart_following("");
        relationship.setEnd_following("");
        return relationship;
    }

    @Test
    public void earnedFollowersListTodaysNewFollower() {
        Relationship earned = relationship("7", false, true);
        earned.setEarnedFollower(true);
        earned.setStart_followers(DateUtils.getTodayAndTime());
        // Row 8 is mutual and not marked earned, so the list is expected to hold only row 7.
        RealmHelper.saveList(List.of(earned, relationship("8", true, true)));

        EarnedFollowersActivity activity = Robolectric.buildActivity(EarnedFollowersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerEarnedFollowers);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("@user7", rowText(list, 0, R.id.tvUserName));
        // Only the first ten characters are compared: the row's date, not its time.
        assertEquals(DateUtils.getTodayAndTime().substring(0, 10), rowText(list, 0, R.id.tvInfo).substring(0, 10));
    }

    @Test
    public void tennerSelectionTicksOnlyTheFirstTenNotFollowers() {
        List<Relationship> notFollowers = new ArrayList<>();
        // Twelve not-followers, so rows 10 and 11 lie past the ten the control ticks.
        for (int i = 0; i < 12; i++) {
            notFollowers.add(relationship(String.valueOf(i), true, false));
        }
        RealmHelper.saveList(notFollowers);
        NotFollowersActivity activity = Robolectric.buildActivity(NotFollowersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tvTennerSelected).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.recyclerNotFollowers);
        assertTrue(tick(grid, 0).isChecked());
        assertTrue(tick(grid, 9).isChecked());
        // Row 10 is the eleventh row, the first one the ten-selection must leave unticked.
        assertFalse(tick(grid, 10).isChecked());
    }

    @Test
    public void unrequitedFollowersAreThoseWhoFollowMeAndIDoNotFollow() {
        // Only 1 follows the account without being followed back; 2 follows neither way and 3 is
        // mutual.
        RealmHelper.saveList(List.of(relationship("1", false, true), relationship("2", false, false), relationship("3", true, true)));
        UnrequitedFollowersActivity activity = Robolectric.buildActivity(UnrequitedFollowersActivity.class).setup().get();

        RecyclerView grid = activity.findViewById(R.id.recyclerUnrequitedFollowers);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("User 1", rowText(grid, 0, R.id.tvName));
    }

    /**
     * Binds the row into a fresh holder instead of asking the RecyclerView, so positions that are
     * not laid out, such as row 10, can still be checked.
     */
    static CheckBox tick(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // View type 0 is assumed for every row of these grids.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.cbSelected);
    }

    @Test
    public void mostEffectiveFollowerOpensTheirDetailWithTheirLikedPostsPaged() {
        Fans fan = new Fans();
        fan.setId("5");
        fan.setAccount_id("1");
        fan.setUsername("fan");
        fan.setFull_name("Fan");
        fan.setLike(7);
        fan.setTotal(7);
        RealmHelper.save(fan);
        // Seven liked posts owned by fan 5 match the fan's like and total of 7.
        for (int i = 0; i < 7; i++) {
            MediaLikers like = new MediaLikers();
            // Each like's id joins the post's shortcode and the owner id, so the seven rows don't
            // overwrite each other in the store.
            like.setId("post" + i + "_5");
            like.setOwner_id("5");
            like.setShortcode("post" + i);
            RealmHelper.save(like);
        }

        MostEffectiveFollowersActivity list = Robolectric.buildActivity(MostEffectiveFollowersActivity.class).setup().get();
        RecyclerView fans = list.findViewById(R.id.recyclerMostEffectiveFollowers);
        RecyclerView.ViewHolder holder = fans.getAdapter().createViewHolder(fans, 0);
        fans.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        // The started intent is captured rather than followed, then used to build the detail
        // screen so it gets the same extras.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MostEffectiveFollowersDetailActivity.class.getName(), detail.getComponent().getClassName());

        MostEffectiveFollowersDetailActivity activity = Robolectric.buildActivity(MostEffectiveFollowersDetailActivity.class, detail).setup().get();
        ViewPager pages = activity.findViewById(R.id.viewpagerMedia);
        // The fan's seven liked posts are expected to fill two pages.
        assertEquals(2, pages.getAdapter().getCount());
    }
}
