/*
 * Runs FollowService against the rule's local server, with a signed-in cookie for account 1001 and
 * one stored relationship row for 1003. Success is read on both sides: the server's follow edge
 * and the row's followed_by flag. Failure is made by stopping the server, then waiting for the row
 * to change back.
 */
package com.elretia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;

import com.elretia.app.R;
import com.elretia.app.ServerRule;
import com.elretia.app.model.Relationship;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowServiceTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The one relationship row the tests write and the service updates. It is looked up again on
     * each call, so the waits see the latest stored value.
     */
    private static Relationship row() {
        return RealmHelper.findFirst(Relationship.class, query -> query.equalTo("id", "1003"));
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheStoredRow() throws Exception {
        Context context = storeFollower();

        // Here the second argument false leads to a follow, and true leads to an unfollow below.
        // The server change shows up later, so the test polls instead of asserting at once.
        FollowService.followOrUnFollow(context, false, true, "1003", null);
        ServerRule.waitUntil(() -> rule.server.follows("1001", "1003"));
        assertTrue(row().isFollowed_by());

        FollowService.followOrUnFollow(context, true, true, "1003", null);
        ServerRule.waitUntil(() -> !rule.server.follows("1001", "1003"));
        assertFalse(row().isFollowed_by());
    }

    @Test
    public void aFailedFollowOrUnfollowPutsTheRowAndTheButtonBack() throws Exception {
        Context context = storeFollower();
        rule.server.stop();

        FollowService.followOrUnFollow(context, false, true, "1003", null);
        // Asserted before any wait: the row is already marked followed when the call returns. The
        // wait below sees it change back once the request fails.
        assertTrue(row().isFollowed_by());
        ServerRule.waitUntil(() -> !row().isFollowed_by());

        // A fresh button is set by followUnfollowStatus with true. After this second failed call,
        // the row ends followed again and the button is expected to show the
        // profile_follow_btn_is_follow text.
        Button button = new Button(context);
        FollowService.followUnfollowStatus(context, true, button);
        FollowService.followOrUnFollow(context, button, false, "1003", null);
        ServerRule.waitUntil(() -> row().isFollowed_by());
        assertEquals(context.getString(R.string.profile_follow_btn_is_follow), button.getText().toString());
    }

    private static Context storeFollower() {
        Context context = RuntimeEnvironment.getApplication();
        // The ds_user_id in the cookie is the acting account; the CSRF token is stored separately
        // as well.
        PreferencesHelper.getInstance(context).setCookie("csrftoken=abc; ds_user_id=1001");
        PreferencesHelper.getInstance(context).setCsrfToken("abc");
        Relationship follower = new Relationship();
        follower.setId("1003");
        follower.setAccount_id("1001");
        follower.setUsername("bora.sky");
        follower.setFull_name("Bora Sky");
        follower.setProfile_pic_url("");
        follower.setStart_following("");
        follower.setEnd_following("");
        follower.setStart_followers("");
        follower.setEnd_followers("");
        follower.setFollowing_by(true);
        RealmHelper.save(follower);
        return context;
    }
}
