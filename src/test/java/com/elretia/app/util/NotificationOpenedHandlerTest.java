/*
 * Checks that the handler registered with the push library at app start reopens SplashScreen when
 * a notification is tapped.
 */
package com.elretia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elretia.app.ui.activity.SplashScreen;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    @Test
    public void aTappedPushNotificationReopensTheAppAtItsStart() {
        Application app = RuntimeEnvironment.getApplication();
        // The push service's part: it hands the tap to the handler App gave its init.
        OneSignal.NotificationOpenedHandler handler = ReflectionHelpers.getStaticField(OneSignal.class, "notificationOpenedHandler");
        handler.notificationOpened(new OSNotificationOpenResult());

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        // An activity started from the application context, not from an activity, needs
        // FLAG_ACTIVITY_NEW_TASK, so the intent must carry it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
