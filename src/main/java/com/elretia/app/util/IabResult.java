package com.elretia.app.util;

/**
 * The outcome of an in-app billing operation: a response code and its message.
 */
public class IabResult {

    private int response;

    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
