package com.elretia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elretia.app.http.HttpClient;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.server.StandInServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in server for one test and points HttpClient at it (elretia.server); clears
 * the preferences and shared headers that outlive a test.
 */
public class ServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0, null);
        System.setProperty("elretia.server", server.origin());
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).clear();
        HttpClient.removeAllHeaders();
    }

    @Override
    protected void after() {
        System.clearProperty("elretia.server");
        server.stop();
    }

    /** loopj posts its callbacks to the main looper: run it (and its clock) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
