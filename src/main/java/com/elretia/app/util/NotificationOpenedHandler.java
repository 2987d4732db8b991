/*
 * Reacts to a tapped OneSignal notification by bringing up the app's splash screen, whatever the
 * notification contains.
 */
package com.elretia.app.util;

import android.content.Context;
import android.content.Intent;

import com.elretia.app.App;
import com.elretia.app.ui.activity.SplashScreen;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private App app;
    private Context mContext;

    public NotificationOpenedHandler(App app) {
        this.app = app;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        startApp();
    }

    private void startApp() {
        // NEW_TASK is required because the start comes from the application, not from an activity;
        // REORDER_TO_FRONT brings an already running splash screen forward.
        Intent intent = new Intent(app, SplashScreen.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
