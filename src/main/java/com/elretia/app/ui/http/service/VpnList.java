/*
 * Clears the headers HttpClient keeps for every request, sets the bearer header and sends the
 * request, and each response path then reports to the listener. A parse error, a failure response
 * and a transport error all end in onFail. Only a list whose items were all read ends in
 * onSuccess.
 */
package com.elretia.app.ui.http.service;

import android.content.Context;

import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.ServerList;
import com.elretia.app.util.PreferencesHelper;
import com.elretia.app.util.RealmHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the proxy server list from the app backend with the stored access token, replaces the
 * stored ServerList rows with it and makes the server with the lowest limit the active URL that
 * HttpClient.changeGet uses. The request starts in the constructor.
 */
public class VpnList {

    public interface Listener {
        void onSuccess();

        void onFail();
    }

    public VpnList(Context context, Listener listener) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(context);
        // This must come before addHeader, or the new Authorization header would be cleared too.
        HttpClient.removeAllHeaders();
        HttpClient.addHeader("Authorization", "Bearer " + preferencesHelper.getAccessToken());
        HttpClient.directGet("https://app-backend.example/api/servers", null, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing results key fails here, before anything is deleted.
                    JSONArray results = response.getJSONArray("results");
                    // Rows are cleared before the items are read, so a JSONException on the third
                    // item leaves only the first two stored.
                    RealmHelper.deleteAll(ServerList.class);
                    ServerList active = null;
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject item = results.getJSONObject(i);
                        ServerList server = new ServerList();
                        server.setId(item.getInt("id"));
                        server.setUrl(item.getString("url"));
                        server.setLimit(item.getInt("limit"));
                        RealmHelper.save(server);
                        // The strict less-than keeps the earliest of equal limits: limits 5, 3, 3
                        // pick the second server.
                        if (active == null || server.getLimit() < active.getLimit()) {
                            active = server;
                        }
                    }
                    // With an empty results array no server is chosen and the previous active URL
                    // stays.
                    if (active != null) {
                        preferencesHelper.setActiveUrl(active.getUrl());
                    }
                    listener.onSuccess();
                } catch (JSONException e) {
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(JSONObject response) {
                listener.onFail();
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onFail();
            }
        });
    }
}
