/*
 * Stores in Realm the view count recorded for one analysis date, together with the account it
 * belongs to.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class VideoViewAnalysis extends RealmObject {

    /**
     * Keyed by the date string alone, so two accounts cannot each keep a row for the same date.
     */
    @PrimaryKey
    @Required
    private String analysisDate;

    @Required
    private String account_id;

    /**
     * A primitive long, so it reads as 0 when never set.
     */
    private long viewCount;

    public String getAnalysisDate() {
        return analysisDate;
    }

    public void setAnalysisDate(String analysisDate) {
        this.analysisDate = analysisDate;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}
