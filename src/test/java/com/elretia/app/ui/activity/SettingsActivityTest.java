/*
 * Seeds a profile, a story and a story date, writes a 1536-byte file to the cache directory, and
 * opens SettingsActivity. It checks the account name and cache size, clearing the cache, deleting
 * the story history through a confirm dialog while the profile stays, and the four rows that start
 * a screen or a link. The click helper idles the main looper around each click so that each bound
 * click is taken and its work has run before the started intent is read.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elretia.app.R;
import com.elretia.app.model.Profile;
import com.elretia.app.model.Story;
import com.elretia.app.model.StoryDate;
import com.elretia.app.util.RealmHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void clearStore() {
        // Clears these classes so that the deletion and the profile count below see only the rows
        // saved here.
        for (Class c : Arrays.asList(Profile.class, Story.class, StoryDate.class)) {
            RealmHelper.deleteAll(c);
        }
    }

    @Test
    public void settingsShowsTheAccountClearsCacheAndStoryHistoryAndOpensItsLinks() throws Exception {
        Profile profile = new Profile();
        profile.setId("1001");
        profile.setFull_name("Mira Tester");
        profile.setUsername("mira.tester");
        RealmHelper.save(profile);
        Story story = new Story();
        story.setId("s1");
        RealmHelper.save(story);
        StoryDate day = new StoryDate();
        day.setDate("17/12/2026");
        RealmHelper.save(day);

        // 1536 bytes is 1.5 × 1024, and the screen shows "1.5 kB", so one kB counts as 1024 bytes.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture").toPath(), new byte[1536]);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.text_view_cache_value);
        assertEquals("Mira Tester", settings.tvProfileName.getText().toString());
        assertEquals("Cache: 1.5 kB", cache.getText().toString());

        settings.findViewById(R.id.relativeClearCache).performClick();
        // The clear empties the cache directory, and the label then reads 0 Bytes.
        assertEquals("Cache: 0 Bytes", cache.getText().toString());

        settings.findViewById(R.id.relativeDeleteStory).performClick();
        // Stories are deleted only after the dialog's OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(RealmHelper.findAll(Story.class).isEmpty());
        assertTrue(RealmHelper.findAll(StoryDate.class).isEmpty());
        // The profile row is kept while the story rows are deleted.
        assertEquals(1, RealmHelper.findAll(Profile.class).size());

        assertEquals(NotificationSettingsActivity.class.getName(), click(settings, R.id.relativeNotification).getComponent().getClassName());
        assertEquals(PremiumActivity.class.getName(), click(settings, R.id.relativePremium).getComponent().getClassName());
        // Rate opens a market URI for the app's package, and the EULA row opens a web address.
        assertEquals("market://details?id=com.elretia.app", click(settings, R.id.relativeRate).getDataString());
        assertEquals("https://www.vendor.example/analysisplus/terms-conditions", click(settings, R.id.relativeEula).getDataString());
    }

    /** Clicks a ButterKnife-bound view and returns the screen it started. */
    private static Intent click(Activity activity, int id) {
        // Idling first lets the click be taken after the one before; idling afterwards runs the
        // work that the handler posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
