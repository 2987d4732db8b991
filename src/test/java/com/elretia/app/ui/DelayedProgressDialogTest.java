/*
 * Checks DelayedProgressDialog's timing on a paused main looper, advancing virtual time instead of
 * sleeping. The dialog is given a fragment manager, dismissed before any show, shown and cancelled
 * before its delay, shown and let through the delay, and finally dismissed twice. The idles bound
 * the delay between 100 ms and 1.1 s.
 */
package com.elretia.app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elretia.app.view.DelayedProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DelayedProgressDialogTest {

    @Test
    public void appearsOnlyAfterTheDelayAndDismissBeforeThenCancelsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DelayedProgressDialog dialog = new DelayedProgressDialog();
        // Gives the dialog the manager it is added through; isAdded below reports that manager's
        // state.
        dialog.addFragmentManager(activity.getSupportFragmentManager());
        // A dismiss with nothing shown yet is expected to pass without an exception.
        dialog.dismiss();

        dialog.show();
        dialog.cancel();
        // Two seconds is past the delay, so the dialog would be attached by now had cancel not
        // stopped the pending show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isAdded());

        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isAdded());
        // 100 ms plus one second: the dialog appears within 1.1 s of show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isAdded());

        dialog.dismiss();
        // A second dismiss on an already dismissed dialog is also expected to pass without an
        // exception.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
