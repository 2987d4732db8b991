/*
 * Reads and clears cookies held by the WebView CookieManager. getCookie fetches the raw cookie
 * string for a URL, getCookieToCookie picks one named value out of such a string, and clearCookies
 * wipes the store with calls that depend on the API level.
 */
package com.elretia.app.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebViewUtils {
    /**
     * Returns the full cookie string that CookieManager holds for the URL siteName; picking out a
     * single value is left to getCookieToCookie.
     */
    public static String getCookie(String siteName,String CookieName){
        String CookieValue = null;

        CookieManager cookieManager = CookieManager.getInstance();
        CookieValue =  cookieManager.getCookie(siteName);

        return CookieValue;
    }

    /**
     * Splits on ";" and returns the text after the first "=" in the last pair that contains
     * CookieName and has one.
     * Returns null when cookie is null or no pair matches.
     */
    public static String getCookieToCookie(String cookie,String CookieName){
        String CookieValue = null;

        if(cookie!=null) {
            String[] temp = cookie.split(";");
            for (String ar1 : temp) {
                // This is a substring match, so a name like "id" also matches a pair such as
                // "sessionid=x".
                if (ar1.contains(CookieName)) {
                    // Limit 2 keeps any "=" inside the value: " token=a=b" yields "a=b".
                    String[] temp1 = ar1.split("=", 2);
                    if (temp1.length > 1) CookieValue = temp1[1];
                }
            }
        }
        return CookieValue;
    }

    public static void clearCookies(Context context) {

        // From API 22 on, removeAllCookies runs asynchronously with no callback here, and flush
        // writes the cookie store to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Log.d("clearCookies", "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            Log.d("clearCookies", "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            // Older devices need a CookieSyncManager created before CookieManager is used; sync()
            // pushes the removals from memory to storage.
            CookieSyncManager cookieSyncMngr= CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager= CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
}
