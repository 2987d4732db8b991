/*
 * Stores one text value paired with an account_id as a Realm object. The class has no primary key,
 * so the same pair can be stored any number of times. The public accessors forward to the
 * realmGet$ and realmSet$ methods, which a managed proxy overrides to use the stored row.
 */
package com.elretia.app.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.com_elretia_app_model_RealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmString extends RealmObject implements com_elretia_app_model_RealmStringRealmProxyInterface {

    @Required
    private String text;
    @Required
    private String account_id;

    /**
     * The proxy check lets a plain instance stay unmanaged until it is copied into a Realm.
     */
    public RealmString() {
        // Realm-managed proxies bind their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAccount_id() {
        return realmGet$account_id();
    }

    public void setAccount_id(String account_id) {
        realmSet$account_id(account_id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public String realmGet$account_id() {
        return account_id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$account_id(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
