package com.elretia.app;

import android.app.Application;

import com.elretia.app.util.NotificationOpenedHandler;
import com.onesignal.OneSignal;

import io.realm.Realm;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: sets up the local store, starts the push service, so that a tapped notification
 * reopens the app, and sets up the font wrapping that every screen's context goes through.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Realm.init(this);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .init();

        // BaseActivity wraps each context with CalligraphyContextWrapper; no default font is set.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
    }
}
