/*
 * Checks that home's logout item is disabled while the active-service flag is set and enabled once
 * the flag is cleared and the menu is opened again. A logout click starts InstagramLoginActivity,
 * finishes home, empties the cookie, deletes the Profile and Media rows and disables the alarm
 * receiver component. openMenu toggles the menu, so the calls alternate between opening and
 * closing it.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.model.Profile;
import com.elretia.app.receiver.AnalysisNotificationReceiver;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuLogoutTest {

    @Before
    public void clearStore() {
        RealmHelper.deleteAll(Profile.class);
        RealmHelper.deleteAll(Media.class);
    }

    @Test
    public void logoutIsOffWhileAnAnalysisRunsThenClearsEverythingAndGoesBackToLogin() {
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the preferences leaves only the cookie and the flag set here.
        preferences.clear();
        preferences.setCookie("csrftoken=abc; ds_user_id=1001");
        // An analysis is running (home then starts none of its own).
        preferences.setActiveService(true);
        // The stored profile and post let the test check that logout deletes them.
        Profile profile = new Profile();
        profile.setId("1001");
        RealmHelper.save(profile);
        Media media = new Media();
        media.setId("m1");
        RealmHelper.save(media);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View logout = home.findViewById(R.id.linearLogout);
        // The first call opens the menu with logout disabled, and the second closes it again.
        openMenu(home);
        assertFalse(logout.isEnabled());
        openMenu(home);

        preferences.setActiveService(false);
        // The third call reopens the menu after the flag has dropped, and logout is then enabled,
        // so the state is read when the menu opens.
        openMenu(home);
        assertTrue(logout.isEnabled());
        logout.performClick();

        assertEquals(InstagramLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout leaves the cookie as an empty string.
        assertEquals("", preferences.getCookie());
        assertTrue(RealmHelper.findAll(Profile.class).isEmpty());
        assertTrue(RealmHelper.findAll(Media.class).isEmpty());
        // A component disabled in the package manager receives no broadcasts, so the daily alarm
        // no longer reaches the receiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, home.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(home, AnalysisNotificationReceiver.class)));
    }

    /** The menu icon (ButterKnife-bound) shows or hides the sliding menu. */
    private static void openMenu(HomeActivity home) {
        // Idling after the click runs the menu's posted work and frees the bound click for the
        // next call.
        home.mIvMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
