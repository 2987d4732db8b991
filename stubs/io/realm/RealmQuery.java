// Stands in for Realm's io.realm.RealmQuery: conditions and sorts collected in any order, run by
// findAll / findFirst over the rows of the in-memory store (see Realm). Fields are read by
// reflection; an unknown field name is rejected when the condition is added. Sorts apply in call
// order, each one stable, so the last sort decides the order and earlier ones break its ties.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<Comparator<Object>> sorts = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Objects.equals(value, Realm.read(field, row)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> Objects.equals(value, Realm.read(field, row)));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> {
            Object fieldValue = Realm.read(field, row);
            return fieldValue != null && ((String) fieldValue).contains(value);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<Object> comparator = Comparator.comparing(row -> (Comparable) Realm.read(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        sorts.add(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (Object row : Realm.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add(clazz.cast(row));
            }
        }
        for (Comparator<Object> sort : sorts) {
            rows.sort(sort);
        }
        return new RealmResults<>(clazz, rows);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
