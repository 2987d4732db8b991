/*
 * Checks how a cookie header is searched by name. The value is taken after the first '=', so
 * "a=b==" survives whole. A bare name without '=', a missing name or a null header gives null.
 */
package com.elretia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WebViewUtilsTest {

    @Test
    public void getCookieToCookieReadsTheNamedPairOrNull() {
        String cookie = "csrftoken=tok1; ds_user_id=1001; sessionid=s1";
        assertEquals("1001", WebViewUtils.getCookieToCookie(cookie, "ds_user_id"));
        assertNull(WebViewUtils.getCookieToCookie(cookie, "mid"));
        assertNull(WebViewUtils.getCookieToCookie(null, "ds_user_id"));
        assertEquals("a=b==", WebViewUtils.getCookieToCookie("sessionid=a=b==; ds_user_id", "sessionid"));
        assertNull(WebViewUtils.getCookieToCookie("sessionid=a=b==; ds_user_id", "ds_user_id"));
    }
}
