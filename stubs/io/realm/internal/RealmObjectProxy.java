// Stands in for Realm's io.realm.internal.RealmObjectProxy, the interface of Realm's generated
// managed proxies. The in-memory store makes no proxies, so no model implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
