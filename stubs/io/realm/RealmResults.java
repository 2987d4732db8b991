// Stands in for Realm's io.realm.RealmResults: the rows a RealmQuery found, read-only, in the
// query's order. They are the store's own rows; Realm.copyFromRealm makes copies to hand out.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Class<E> clazz, List<E> rows) {
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void deleteAllFromRealm() {
        Realm.deleteRows(clazz, rows);
    }
}
