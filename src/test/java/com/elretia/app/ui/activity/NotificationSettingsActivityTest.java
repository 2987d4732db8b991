/*
 * Checks that the four notification switches show the stored choices, with unset choices reading
 * as on, and that a click on each one stores the switch's new state.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elretia.app.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    @Test
    public void theSwitchesShowTheStoredChoicesAndStoreEachChange() {
        PreferencesHelper preferences = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        // The clear leaves the block choice as the only value set, so the other three fall back to
        // their default.
        preferences.clear();
        preferences.setBlockTag(false);

        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // Unset choices default to on.
        assertFalse(settings.mSwitchBlock.isChecked());
        assertTrue(settings.mSwitchEarnedFollowers.isChecked());
        assertTrue(settings.mSwitchLostFollowers.isChecked());
        assertTrue(settings.mSwitchVisitedProfile.isChecked());

        // Each click flips its switch and stores the result: block goes from off to on, and the
        // other three go from on to off.
        settings.mSwitchBlock.performClick();
        settings.mSwitchEarnedFollowers.performClick();
        settings.mSwitchLostFollowers.performClick();
        settings.mSwitchVisitedProfile.performClick();
        assertTrue(preferences.getBlockTag());
        assertFalse(preferences.getEarnedFollowers());
        assertFalse(preferences.getLostFollowersTag());
        assertFalse(preferences.getProfileVisited());
    }
}
