/*
 * Opens ProfileDetailActivity with a searched user and a follow status as intent extras, against
 * the rule's local server, while signed in as account 1001. The cases are another user's profile
 * (header, posts, the recorded last view, unfollow), the user's own profile (no button, nothing
 * recorded, its video page in MediaPagerActivity, saving), a private profile, and loads that fail.
 * openPost waits for a grid cell, taps it, and builds the pager activity from the recorded intent,
 * because Robolectric does not start the activity itself.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.LastProfileViewResponse;
import com.elretia.app.model.MyFollowStatus;
import com.elretia.app.model.SearchResponse;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void signIn() {
        // Clearing the recorded views lets each test see only the view that its own profile
        // stores.
        RealmHelper.deleteAll(LastProfileViewResponse.class);
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCookie("csrftoken=abc; ds_user_id=1001");
        preferences.setCsrfToken("abc");
    }

    private static ProfileDetailActivity open(String pk, String username, MyFollowStatus status) {
        SearchResponse.User user = new SearchResponse.User();
        user.setPk(pk);
        user.setUsername(username);
        // The activity reads the user and the follow status under these two keys; setup then runs
        // it through to resume.
        Intent intent = new Intent().putExtra("profile.user", user).putExtra("my.follow.status", status);
        return Robolectric.buildActivity(ProfileDetailActivity.class, intent).setup().get();
    }

    /** Taps post `position` of the grid; opens the pager it starts. */
    private static ViewPager openPost(ProfileDetailActivity activity, int position) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recyclerProfileMedia);
        // The posts load from the server, so the test waits until the cell at position has a view
        // holder.
        ServerRule.waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The returned pager belongs to the new activity, built from the same intent, so its
        // extras carry the tapped position.
        return Robolectric.buildActivity(MediaPagerActivity.class, pager).setup().get().findViewById(R.id.viewPagerMedia);
    }

    @Test
    public void aSearchedProfileShowsItsHeaderAndPostsIsRecordedAndUnfollowed() throws Exception {
        ProfileDetailActivity activity = open("1002", "alex.river", MyFollowStatus.FOLLOWING);

        // alex.river has one post, so its pager holds one page.
        assertEquals(1, openPost(activity, 0).getAdapter().getCount());
        assertEquals("Alex River", activity.mTvProfileName.getText().toString());
        assertEquals("Rivers and roads", activity.tvBio.getText().toString());
        // Opening another user's profile records that profile's id as the last one viewed.
        assertEquals("1002", RealmHelper.findFirst(LastProfileViewResponse.class).getId());

        // With FOLLOWING status the button unfollows; the test polls the server until 1001 no
        // longer follows 1002, and the label then reads Follow.
        activity.mBtnFollowUnFollow.performClick();
        ServerRule.waitUntil(() -> !rule.server.follows("1001", "1002"));
        assertEquals("Follow", activity.mBtnFollowUnFollow.getText().toString());
    }

    @Test
    public void myOwnProfileHasNoButtonIsNotRecordedAndShowsAndSavesTheVideoOnTheShownPage() throws Exception {
        ProfileDetailActivity activity = open("1001", "mira.tester", MyFollowStatus.HIDE_BUTTON);

        // newest first: the timelapse video is the second post
        ViewPager pages = openPost(activity, 1);
        // The pager opens on the tapped position, 1.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.GONE, activity.mBtnFollowUnFollow.getVisibility());
        // Opening one's own profile records nothing.
        assertTrue(RealmHelper.findAll(LastProfileViewResponse.class).isEmpty());

        // The video page is instantiated before its neighbours; each page's callbacks still
        // uncover and stop that page.
        assertEquals(3, pages.getChildCount());
        // A page has finished loading once its picture is either hidden or has a drawable; the
        // test waits for all three pages.
        ServerRule.waitUntil(() -> IntStream.range(0, 3).allMatch(i -> {
            ImageView picture = pages.getChildAt(i).findViewById(R.id.ivMedia);
            return picture.getVisibility() == View.GONE || picture.getDrawable() != null;
        }));
        View video = null;
        // Every page must have hidden its mediaAlpha cover, and the page whose video group is
        // visible is the video page.
        for (int i = 0; i < 3; i++) {
            View page = pages.getChildAt(i);
            assertEquals(View.GONE, page.findViewById(R.id.mediaAlpha).getVisibility());
            if (page.findViewById(R.id.videoViewGroup).getVisibility() == View.VISIBLE) video = page;
        }
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoViewWidget));
        // Firing the prepared callback by hand, with no player, must hide that page's videoAlpha
        // cover.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, video.findViewById(R.id.videoAlpha).getVisibility());
        // The error callback must leave the shadow player in the STOP state.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());

        // With storage permissions granted up front, the save runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The right container in the pager's window opens a dialog whose save button writes the
        // video; the outcome then appears in the latest dialog's tvErrorDesc.
        pages.getRootView().findViewById(R.id.rightContainerLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveMedia).performClick();

        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.tvErrorDesc);
        assertEquals("The video was saved to your gallery.", info.getText().toString());
    }

    @Test
    public void aPrivateProfileWithoutVisiblePostsSaysItIsPrivate() throws Exception {
        // bora.sky does not follow dila.moon
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setCookie("csrftoken=abc; ds_user_id=1003");
        // The profile is opened with REQUEST_FOLLOWING status.
        ProfileDetailActivity activity = open("1005", "dila.moon", MyFollowStatus.REQUEST_FOLLOWING);

        // The private state shows only after the server answers, so the test polls tvEmpty.
        ServerRule.waitUntil(() -> activity.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("This account is private.", activity.tvEmpty.getText().toString());
    }

    @Test
    public void aProfileThatFailsToLoadClosesItsSpinnerAndSaysSo() throws Exception {
        // Runs the same check twice: once with the server up, once after stopping it.
        for (boolean serverUp : new boolean[]{true, false}) {
            // An unknown name is answered 404; a stopped server gives a transport error.
            if (!serverUp) rule.server.stop();
            // A reset is needed so that the toast checked below belongs to this pass and not to
            // the first one.
            ShadowToast.reset();
            ProfileDetailActivity activity = open("1099", serverUp ? "gone.user" : "alex.river", MyFollowStatus.NOT_FOLLOWING);

            ServerRule.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // Advances the looper by a second, so work posted with a delay up to then runs before
            // the progress dialog fragment is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(activity.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("DelayedProgressDialog"));
        }
    }
}
