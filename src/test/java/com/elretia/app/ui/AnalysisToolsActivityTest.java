/*
 * Taps rows on AnalysisToolsActivity and reads the intent each tap starts. A premium row opens
 * PremiumActivity while the stored premium flag is 0 and opens its own screen once the flag is 1.
 */
package com.elretia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elretia.app.R;
import com.elretia.app.ui.activity.AnalysisToolsActivity;
import com.elretia.app.ui.activity.MostLikeMediaActivity;
import com.elretia.app.ui.activity.PremiumActivity;
import com.elretia.app.ui.activity.TotalLikeActivity;
import com.elretia.app.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysisToolsActivityTest {

    /**
     * Returns the started activity's class name. getNextStartedActivity consumes the intent, so
     * each click is read exactly once.
     */
    private static String click(AnalysisToolsActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // The binding's click listener ignores a second click until the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void premiumRowsOpenThePremiumScreenUntilPaidAndFreeRowsOpenTheirScreen() {
        AnalysisToolsActivity activity = Robolectric.buildActivity(AnalysisToolsActivity.class).setup().get();
        // The flag is set after setup, so the row must read it at click time, not when the screen
        // opened.
        PreferencesHelper.getInstance(activity).setPremium(0);

        assertEquals(PremiumActivity.class.getName(), click(activity, R.id.relativeLikeAnalysis));

        PreferencesHelper.getInstance(activity).setPremium(1);
        assertEquals(TotalLikeActivity.class.getName(), click(activity, R.id.relativeLikeAnalysis));

        activity.findViewById(R.id.relativeMinLikeMedia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent minLiked = shadowOf(activity).getNextStartedActivity();
        assertEquals(MostLikeMediaActivity.class.getName(), minLiked.getComponent().getClassName());
        // The extra defaults to true, so the assertion also fails if the extra is missing. It
        // proves the minimum-likes row passes false explicitly.
        assertFalse(minLiked.getBooleanExtra("extras.top.rated", true));
    }
}
