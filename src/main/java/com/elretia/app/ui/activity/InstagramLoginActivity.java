/*
 * Shows the Instagram web login in a WebView and captures the resulting session. Before the page
 * loads, it clears the WebView cache and history and removes all cookies, so any earlier session
 * is gone. After each page finishes, the client reads that page's cookies. The first time a
 * ds_user_id cookie appears, it stores a cookie value and the csrftoken through the preferences
 * helper, opens the home screen and closes itself. The layout is set in onCreateFinished and the
 * WebView is configured in afterInjection, which needs mLogin to be bound already.
 */
package com.elretia.app.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.util.WebViewUtils;

public class InstagramLoginActivity extends BaseActivity {
    @BindView(R.id.login)
    WebView mLogin;
    /**
     * Guards the save-and-navigate step, because onPageFinished can run for several pages or
     * redirects after the session cookie exists.
     */
    private boolean isSessionSaved = false;

    private void initView() {
        createWebView();
        initClickHandler();
    }

    private void createWebView() {
        mLogin.setWebViewClient(new MyWebViewClient());
        // Cache, history and cookies are cleared first; otherwise a ds_user_id left from an
        // earlier login could trigger the save on the first page load.
        mLogin.clearCache(true);
        mLogin.clearHistory();
        clearCookies(this);
        mLogin.getSettings().setDomStorageEnabled(true);
        // The legacy CookieSyncManager is created and started before cookie acceptance is enabled.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().setAcceptCookie(true);
        mLogin.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        mLogin.loadUrl("https://www.instagram.com");
    }

    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_instagram_login);
    }

    @Override
    protected void afterInjection() {
        initView();
    }

    @Override
    protected String getActionTitle() {
        return getString(R.string.login_instagram_actionbar);
    }

    @Override
    protected int actionLeftMenuDrawable() {
        return R.drawable.ic_back_arrow;
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    public static void clearCookies(Context context) {
        // On API 22 and up, all cookies are removed asynchronously with no callback and then
        // flushed to storage; older releases use the deprecated synchronous removal and an
        // explicit sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    private void initClickHandler() {
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loads every navigated URL in this same WebView and returns true, so login links and
         * redirects stay inside the activity.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Reads the cookie string for the page that just finished, which is null when that URL
            // has no cookies.
            String cookie = CookieManager.getInstance().getCookie(url);

            if (cookie == null) {
                return;
            }
            // Once the session cookie appears, store it and the CSRF token, then open the home screen only once
            if (cookie.contains("ds_user_id") && !isSessionSaved) {
                // The saved cookie value comes from WebViewUtils for the fixed login URL, not from
                // the finished page's URL, while the CSRF token below is parsed from the finished
                // page's cookie string.
                getPreferencesHelper().setCookie(WebViewUtils.getCookie("https://www.instagram.com/accounts/login/","ds_user_id"));

                getPreferencesHelper().setCsrfToken(WebViewUtils.getCookieToCookie(cookie,
                        "csrftoken"));


                isSessionSaved = true;

                // finish() right after navigating removes this screen, so going back from home
                // does not reopen the login page.
                getNavigationHelper().navigateToHomeActivity(InstagramLoginActivity.this);
                finish();
            }
        }


    }
}
