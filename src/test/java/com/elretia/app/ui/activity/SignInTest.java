/*
 * Walks the sign-in path: three onboarding pages, whose button reads "Log in" on the last page and
 * then starts LandingPageActivity, whose button opens InstagramLoginActivity. The second test
 * calls the login WebView's client directly with cookies placed in CookieManager. It checks that
 * the session is stored and HomeActivity opened only once ds_user_id is present, and only once.
 */
package com.elretia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elretia.app.R;
import com.elretia.app.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void theThreeOnboardingPagesAndTheLandingPageLeadToTheWebLogin() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Two clicks move the pager from page 0 to page 2 without starting any activity.
        onboarding.mBtnNext.performClick();
        onboarding.mBtnNext.performClick();
        assertEquals(2, onboarding.mViewpager.getCurrentItem());
        assertEquals("Log in", onboarding.mBtnNext.getText().toString());
        assertNull(shadowOf(onboarding).peekNextStartedActivity());

        // The third click, on the last page, starts the landing page.
        onboarding.mBtnNext.performClick();
        assertEquals(LandingPageActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());

        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.btnGoToInstagramLoginPage.performClick();
        assertEquals(InstagramLoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWebLoginStoresTheSessionOnceDsUserIdAppearsAndOpensHomeOnce() {
        InstagramLoginActivity login = Robolectric.buildActivity(InstagramLoginActivity.class).setup().get();
        WebView webView = login.findViewById(R.id.login);
        // Taking the client from the shadow lets the test call onPageFinished itself, with no page
        // actually loaded.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        PreferencesHelper preferences = PreferencesHelper.getInstance(login);

        // The sign-in form: the service has set only its csrf cookie.
        CookieManager.getInstance().setCookie("https://www.instagram.com", "csrftoken=tok1");
        // With only csrftoken present, a finished page starts nothing.
        client.onPageFinished(webView, "https://www.instagram.com/accounts/login/");
        assertNull(shadowOf(login).getNextStartedActivity());

        // CookieManager keeps the earlier csrftoken next to the new ds_user_id, so the stored
        // cookie holds both and the token reads tok1.
        CookieManager.getInstance().setCookie("https://www.instagram.com", "ds_user_id=1001");
        client.onPageFinished(webView, "https://www.instagram.com/");
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(preferences.getCookie().contains("ds_user_id=1001"));
        assertEquals("tok1", preferences.getCsrfToken());

        // Another finished page after the session has been stored starts no second HomeActivity.
        client.onPageFinished(webView, "https://www.instagram.com/");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
