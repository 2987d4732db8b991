/*
 * Realm row for one proxy server as the backend lists it, with its id, URL and limit behind plain
 * getters and setters.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * One proxy server from the backend's server list: {"id":1,"url":"...","limit":100}.
 */
public class ServerList extends RealmObject {

    /**
     * An int key, so 0 until setId is called.
     */
    @PrimaryKey
    private int id;

    /**
     * Proxy base URL, ending in "/".
     */
    @Required
    private String url = "";

    /**
     * Stored as the JSON gives it; nothing in this class reads or checks it.
     */
    private int limit;

    public ServerList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
