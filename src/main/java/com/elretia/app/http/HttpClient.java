package com.elretia.app.http;

import android.content.Context;

import com.elretia.app.util.PreferencesHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * One shared loopj client for the whole app. Headers live on the client, so they go with every
 * request until removeAllHeaders is called.
 */
public class HttpClient {

    private static final String BASE_URL = "https://www.instagram.com/";

    /**
     * Origins that the system property elretia.server (for example "http://127.0.0.1:8080")
     * replaces when it is set. Unset, the URLs are used as they are.
     */
    private static final String[] SERVER_ORIGINS = {"https://www.instagram.com", "https://instagram.com", "https://app-backend.example"};

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, JsonObjectResponseHandlerFailure responseHandler) {
        client.get(serverUrl(BASE_URL + url), params, responseHandler);
    }

    public static void directGet(String url, RequestParams params, JsonObjectResponseHandlerFailure responseHandler) {
        client.get(serverUrl(url), params, responseHandler);
    }

    public static void directPost(String url, RequestParams params, JsonObjectResponseHandlerFailure responseHandler) {
        client.post(serverUrl(url), params, responseHandler);
    }

    /**
     * Relative to the active server that VpnList stored.
     */
    public static void changeGet(Context context, String url, RequestParams params, JsonObjectResponseHandlerFailure responseHandler) {
        client.get(serverUrl(PreferencesHelper.getInstance(context).getActiveUrl() + url), params, responseHandler);
    }

    public static void addHeader(String header, String value) {
        client.addHeader(header, value);
    }

    public static void removeAllHeaders() {
        client.removeAllHeaders();
    }

    /**
     * loopj percent-encodes what the URI parser rejects (the raw JSON of "variables=", spaces of
     * a search text), so only the origin is changed here.
     */
    private static String serverUrl(String url) {
        String server = System.getProperty("elretia.server");
        if (server != null) {
            for (String origin : SERVER_ORIGINS) {
                if (url.equals(origin) || url.startsWith(origin + "/")) {
                    return server + url.substring(origin.length());
                }
            }
        }
        return url;
    }
}
