/*
 * Fills the Realm store with blocked users, relationships and fans, then opens the blocked,
 * profile-viewer and fan screens. It checks their top-four cards and lists and which profile a tap
 * opens. @Before empties those tables and makes AsyncTask work run inline, so each screen is
 * loaded once setup() returns. openCard and openRow both end in openedProfile, which joins the
 * started intent's user pk and follow status into one string such as "1 FOLLOWING".
 */
package com.elretia.app.ui;

import static com.elretia.app.ui.MediaRankingTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elretia.app.R;
import com.elretia.app.model.Blocked;
import com.elretia.app.model.Fans;
import com.elretia.app.model.Relationship;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.ui.activity.BlockedProfileActivity;
import com.elretia.app.ui.activity.MyFansActivity;
import com.elretia.app.ui.activity.ProfileViewersActivity;
import com.elretia.app.util.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BlockedViewersAndFansTest {

    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Blocked.class);
        RealmHelper.deleteAll(Relationship.class);
        RealmHelper.deleteAll(Fans.class);
        // Runnable::run executes the screens' background loading synchronously during setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a top-four card: the opened profile's pk and follow status. */
    private static String openCard(Activity activity, int cardId) {
        activity.findViewById(cardId).performClick();
        // Idling the main looper lets work posted by the click run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return openedProfile(activity);
    }

    /** The profile the activity last opened: its pk and follow status. */
    private static String openedProfile(Activity activity) {
        Intent profile = shadowOf(activity).getNextStartedActivity();
        // The user comes in as a parcelable extra and the follow status as a serializable one.
        // Joining them lets one assertion check both.
        return ((SearchResponse.User) profile.getParcelableExtra("profile.user")).getPk() + " " + profile.getSerializableExtra("my.follow.status");
    }

    @Test
    public void theBlockedListShowsTheStoredBlockers() {
        for (String id : new String[]{"1006", "1007"}) {
            Blocked blocked = new Blocked();
            blocked.setId(id);
            blocked.setFull_name("User " + id);
            // Only 1006 is flagged as blocked, so the list shows one row and 1007 is left out.
            blocked.setBlocked(id.equals("1006"));
            RealmHelper.save(blocked);
        }
        RecyclerView grid = Robolectric.buildActivity(BlockedProfileActivity.class).setup().get().findViewById(R.id.recyclerBlockedFollowers);

        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("User 1006", rowText(grid, 0, R.id.tvName));
    }

    @Test
    public void profileViewersAreRankedByViewCount() {
        // Ranked by views 9, 7, 5, 3, users 1, 3, 0 and 4 fill the four cards. User 2 with 1 view
        // is the only list row, and user 5 with 0 views appears nowhere.
        int[] views = {5, 9, 1, 7, 3, 0};
        for (int i = 0; i < views.length; i++) {
            // Only user 1 gets true as the second flag, and its opened profile reports FOLLOWING.
            Relationship relationship = FollowerListsTest.relationship(String.valueOf(i), i == 1, true);
            relationship.setProfile_view_count(views[i]);
            RealmHelper.save(relationship);
        }
        ProfileViewersActivity activity = Robolectric.buildActivity(ProfileViewersActivity.class).setup().get();

        assertEquals("User 1", text(activity, R.id.tvFirstName));
        RecyclerView others = activity.findViewById(R.id.recyclerProfileViewers);
        assertEquals(1, others.getAdapter().getItemCount());
        assertEquals("1 views", rowText(others, 0, R.id.tvInfo));
        assertEquals("1 FOLLOWING", openCard(activity, R.id.linearFirst));
    }

    @Test
    public void fansAndSecretFansAreRankedByTotal() {
        // Totals fall 9, 7, 5, 3, 1 as i rises, so rank follows i. Only fan 1 is not secret. The
        // plain screen ranks all five: Fan 1 is second and Fan 4 is the only list row. The secret
        // screen skips fan 1, so fan2 is second. Fans 0 and 4 are followed, so their profiles open
        // as FOLLOWING.
        for (int i = 0; i < 5; i++) {
            Fans fan = new Fans();
            fan.setId(String.valueOf(i));
            fan.setUsername("fan" + i);
            fan.setFull_name("Fan " + i);
            fan.setLike(9 - 2 * i);
            fan.setTotal(9 - 2 * i);
            fan.setSecret(i != 1);
            fan.setFollowed_by_viewer(i == 0 || i == 4);
            RealmHelper.save(fan);
        }
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("extras.is.secret.fans", false)).setup().get();
        MyFansActivity secret = Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("extras.is.secret.fans", true)).setup().get();

        assertEquals("Fan 1", text(fans, R.id.tvSecondName));
        assertEquals("Fan 4", rowText(fans.findViewById(R.id.recyclerMyTags), 0, R.id.tvName));
        assertEquals("Secret fans", text(secret, R.id.tvTitle));
        assertEquals("@fan2", text(secret, R.id.tvSecondUserName));
        assertEquals("2 NOT_FOLLOWING", openCard(secret, R.id.linearSecond));
        assertEquals("0 FOLLOWING", openCard(secret, R.id.linearFirst));
        assertEquals("4 FOLLOWING", openRow(fans, fans.findViewById(R.id.recyclerMyTags), 0));
    }

    /** Taps a list row: the opened profile's pk and follow status. */
    public static String openRow(Activity activity, RecyclerView recyclerView, int position) {
        // Creating and binding a holder directly gives the row its click listener, without
        // depending on the list having laid out its children.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return openedProfile(activity);
    }

    @Test
    public void withNoViewerOrFanACardOpensNothing() {
        // With empty tables, tapping the first card starts nothing, so both screens report no
        // started intent.
        ProfileViewersActivity viewers = Robolectric.buildActivity(ProfileViewersActivity.class).setup().get();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("extras.is.secret.fans", false)).setup().get();

        for (Activity activity : new Activity[]{viewers, fans}) {
            activity.findViewById(R.id.linearFirst).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(viewers).getNextStartedActivity());
        assertNull(shadowOf(fans).getNextStartedActivity());
    }

    @Test
    public void fewerThanFourRowsFillTheirCardsAndHideTheRest() {
        // Views 2 and 1 fill two viewer cards and hide the third. Fan 0 is not secret, so the
        // secret screen shows only fan 1 in its first card, hides the second card and leaves its
        // list empty.
        for (int i = 0; i < 2; i++) {
            Relationship relationship = FollowerListsTest.relationship(String.valueOf(i), false, true);
            relationship.setProfile_view_count(2 - i);
            RealmHelper.save(relationship);
            Fans fan = new Fans();
            fan.setId(String.valueOf(i));
            fan.setFull_name("Fan " + i);
            fan.setTotal(2 - i);
            fan.setSecret(i == 1);
            RealmHelper.save(fan);
        }
        ProfileViewersActivity viewers = Robolectric.buildActivity(ProfileViewersActivity.class).setup().get();
        MyFansActivity secret = Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("extras.is.secret.fans", true)).setup().get();

        assertEquals("User 1", text(viewers, R.id.tvSecondName));
        assertEquals(View.VISIBLE, viewers.findViewById(R.id.linearSecond).getVisibility());
        assertEquals(View.GONE, viewers.findViewById(R.id.linearThird).getVisibility());
        assertEquals("Fan 1", text(secret, R.id.tvFirstName));
        assertEquals(View.GONE, secret.findViewById(R.id.linearSecond).getVisibility());
        assertEquals(0, ((RecyclerView) secret.findViewById(R.id.recyclerMyTags)).getAdapter().getItemCount());
    }
}
