package com.elretia.app.util;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;

/**
 * Static access to the Realm store. Every call opens its own Realm instance and closes it before
 * returning, so any thread may call it. Reads hand back unmanaged copies in mutable lists (never
 * null): they may be kept, passed to another thread and changed, and a change reaches the store
 * only when the object is passed to save or saveList.
 */
public class RealmHelper {

    /**
     * Builds the query for a read or a delete from the query over all rows of the class.
     */
    public interface OnQuerySearch<T> {
        RealmQuery<T> onQuery(RealmQuery<T> realmQuery);
    }

    public static <T extends RealmObject> List<T> findAll(Class<T> clazz) {
        return findAll(clazz, null, -1, realmQuery -> realmQuery);
    }

    /**
     * Rows matching the query, in the query's own order. A non-null sortField then sorts them by
     * that field, largest first, and a limit of 0 or more keeps only that many from the top; null
     * and -1 leave the query's result as it is.
     */
    public static <T extends RealmObject> List<T> findAll(Class<T> clazz, String sortField, int limit, OnQuerySearch<T> onQuerySearch) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<T> realmQuery = onQuerySearch.onQuery(realm.where(clazz));
            if (sortField != null) {
                realmQuery = realmQuery.sort(sortField, Sort.DESCENDING);
            }
            List<T> list = realm.copyFromRealm(realmQuery.findAll());
            if (limit >= 0 && list.size() > limit) {
                list.subList(limit, list.size()).clear();
            }
            return list;
        }
    }

    /**
     * The first stored row, or null when there is none.
     */
    public static <T extends RealmObject> T findFirst(Class<T> clazz) {
        return findFirst(clazz, realmQuery -> realmQuery);
    }

    /**
     * The first row matching the query, or null when none does.
     */
    public static <T extends RealmObject> T findFirst(Class<T> clazz, OnQuerySearch<T> onQuerySearch) {
        try (Realm realm = Realm.getDefaultInstance()) {
            T object = onQuerySearch.onQuery(realm.where(clazz)).findFirst();
            return object != null ? realm.copyFromRealm(object) : null;
        }
    }

    /**
     * Stores a copy of the object. A row with the same primary key is replaced; a class without a
     * primary key gets a new row each time.
     */
    public static <T extends RealmObject> void save(T object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction -> transaction.insertOrUpdate(object));
        }
    }

    /**
     * Stores every object of the list as save does, in one transaction.
     */
    public static <T extends RealmObject> void saveList(List<T> list) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction -> {
                for (T object : list) {
                    transaction.insertOrUpdate(object);
                }
            });
        }
    }

    public static void deleteAll(Class<? extends RealmObject> clazz) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction -> transaction.delete(clazz));
        }
    }

    public static <T extends RealmObject> void deleteWhere(Class<T> clazz, OnQuerySearch<T> onQuerySearch) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction -> onQuerySearch.onQuery(transaction.where(clazz)).findAll().deleteAllFromRealm());
        }
    }
}
