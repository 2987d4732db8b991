/*
 * Holds in Realm a single view total per analysis date, tagged with the owning account id.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ViewAnalysis extends RealmObject {

    /**
     * The date is the only key; saving a second object with an equal date string collides with the
     * stored one.
     */
    @PrimaryKey
    @Required
    private String analysisDate;

    @Required
    private String account_id;

    /**
     * It defaults to 0 and can never be null.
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
