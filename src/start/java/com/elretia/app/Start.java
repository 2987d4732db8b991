package com.elretia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elretia.app.model.EventbusDataEvents;
import com.elretia.app.ui.activity.SplashScreen;
import com.elretia.app.util.EventBusHelper;
import com.elretia.server.StandInServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test): runs the app as its host does, under Robolectric, against the stand-in
 * server, from the launcher SplashScreen (with App) through onboarding, the web login and home,
 * where the analysis runs, and prints each screen reached with the texts it shows.
 * mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private EventbusDataEvents.analysisState analysis;

    /** Delivered on the main thread after home's own subscriber, which shows the result. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisState(EventbusDataEvents.analysisState state) {
        if (state.isFinishing()) analysis = state;
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0, null);
        System.setProperty("elretia.server", server.origin());
        System.out.println("Stand-in server on " + server.origin());

        Activity onboarding = next(show(Robolectric.buildActivity(SplashScreen.class).setup().get()));
        ViewPager pages = onboarding.findViewById(R.id.viewpager);
        for (int page = 1; page < 3; page++) {
            onboarding.findViewById(R.id.btnNext).performClick();
            // Nothing is drawn here, so the pager's smooth scroll is moved to its end.
            pages.scrollTo(pages.getCurrentItem() * pages.getWidth(), 0);
            show(onboarding);
        }
        onboarding.findViewById(R.id.btnNext).performClick();
        Activity landing = next(onboarding);
        landing.findViewById(R.id.btnGoToInstagramLoginPage).performClick();
        Activity login = next(landing);

        // The host's part of the web login: the sign-in page posts the account's credentials and
        // the web view keeps the cookies the service sets, then reports the page finished.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.origin() + "/accounts/login/ajax/").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(server.login().username, "UTF-8") + "&password="
                    + URLEncoder.encode(server.login().password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("Web login as " + server.login().username + ": HTTP " + connection.getResponseCode());
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String cookie : header.getValue()) CookieManager.getInstance().setCookie("https://www.instagram.com", cookie);
            }
        }
        WebView webView = login.findViewById(R.id.login);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.instagram.com/");

        EventBusHelper.getEventBus().register(this);
        Activity home = next(login);
        waitFor(() -> analysis != null, 60000);
        EventBusHelper.getEventBus().unregister(this);
        System.out.println("Analysis finished, " + (analysis.isResponseStatus() ? "ok" : "failed"));
        show(home);
        server.stop();
        System.clearProperty("elretia.server");
    }

    /** Opens the screen the given one started last. */
    private static Activity next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 20000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return show(Robolectric.buildActivity(screen, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.println("   " + String.join(" | ", texts));
        return activity;
    }

    /** The texts on screen: visible TextViews (buttons, fields) inside the window's bounds. */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** loopj posts its callbacks to the main looper: run it (and its clock) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
