/*
 * Drives the start screen under Robolectric against the rule's local server and checks where it
 * leads. An unknown device ends on onboarding with a token, an active URL and one stored server. A
 * device with a signed-in cookie ends on home, and a stopped server ends in an error toast.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elretia.app.ServerRule;
import com.elretia.app.model.ServerList;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Builds and resumes a new start screen, waits until it starts its next activity, and returns
     * that intent. The activity goes back through the one-slot array so the caller can read its
     * preferences and state. Peeking first leaves the intent in place for the final get.
     */
    private static Intent launch(SplashScreen[] splash) throws InterruptedException {
        splash[0] = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ServerRule.waitUntil(() -> shadowOf(splash[0]).peekNextStartedActivity() != null);
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    @Test
    public void anUnknownDeviceRegistersLogsInFetchesTheServersAndOpensOnboarding() throws Exception {
        SplashScreen[] splash = new SplashScreen[1];
        Intent next = launch(splash);

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        PreferencesHelper preferences = PreferencesHelper.getInstance(splash[0]);
        assertTrue(!preferences.getAccessToken().isEmpty());
        assertEquals(rule.server.origin() + "/", preferences.getActiveUrl());
        assertEquals(1, RealmHelper.findAll(ServerList.class).size());
    }

    @Test
    public void aRegisteredDeviceLogsInAndOpensHomeWhenSignedIn() throws Exception {
        SplashScreen[] splash = new SplashScreen[1];
        // The first launch registers the device. The cookie with ds_user_id set afterwards makes
        // the second launch, whose activity replaces splash[0], see a signed-in user.
        launch(splash);
        PreferencesHelper.getInstance(splash[0]).setCookie("csrftoken=abc; ds_user_id=1001");

        Intent next = launch(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void withTheBackendUnreachableTheStartSaysSo() throws Exception {
        // Login fails, so the device registers, which fails too.
        rule.server.stop();
        // With nothing reachable, no next activity starts, so the test waits on the toast instead
        // of using launch.
        Robolectric.buildActivity(SplashScreen.class).setup();

        ServerRule.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A problem occurred, please restart.", ShadowToast.getTextOfLatestToast());
    }
}
