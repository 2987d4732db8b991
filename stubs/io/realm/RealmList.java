// Stands in for Realm's io.realm.RealmList: a plain list field of a model. Saving a model stores a
// copy of the list with copies of its model elements (see Realm).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
