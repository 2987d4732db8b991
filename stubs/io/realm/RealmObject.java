// Stands in for Realm's io.realm.RealmObject: the base class of the stored models. Nothing is
// called on it; the in-memory store (see Realm) reads and writes the models' own fields.
package io.realm;

public abstract class RealmObject {
}
