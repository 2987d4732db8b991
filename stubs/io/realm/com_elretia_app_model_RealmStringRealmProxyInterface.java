// Stands in for the interface Realm's annotation processor generates for model.RealmString: the
// realmGet$/realmSet$ pair of each field, which RealmString implements over its own fields.
package io.realm;

public interface com_elretia_app_model_RealmStringRealmProxyInterface {
    String realmGet$account_id();
    String realmGet$text();
    void realmSet$account_id(String account_id);
    void realmSet$text(String text);
}
