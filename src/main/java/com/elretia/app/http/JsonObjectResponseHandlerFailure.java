package com.elretia.app.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Narrows loopj's JSON handler to three outcomes: onSuccess with a JSON object body of a 2xx
 * answer, onFailure with the JSON object body of an error answer (never null), and onError for
 * everything else (transport errors, bodies that are not a JSON object).
 */
public abstract class JsonObjectResponseHandlerFailure extends JsonHttpResponseHandler {

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(JSONObject response);

    public abstract void onError(Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (response != null) {
            onSuccess(response);
        } else {
            onError(new IllegalStateException("Empty response, status " + statusCode));
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        onError(new IllegalStateException("JSON array response, status " + statusCode));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onError(new IllegalStateException("Response is not JSON, status " + statusCode));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        if (errorResponse != null) {
            onFailure(errorResponse);
        } else {
            onError(throwable);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onError(throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onError(throwable);
    }
}
