/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. A query over one model class's stored rows. Conditions name fields as
 * strings and read them by reflection; all conditions must hold (and() only joins them). Integer
 * and Long values match any integral field by value, as Realm stores all of them as integers.
 * contains is a case-sensitive substring match. The query is kept, not run, by findAll, whose
 * results run it again each time they are read; findFirst and max run it once.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;

    final Class<E> clazz;

    final List<Predicate<Object>> conditions = new ArrayList<>();

    Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, fieldValue -> sameNumber(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, fieldValue -> sameNumber(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return condition(fieldName, fieldValue -> fieldValue != null && ((String) fieldValue).contains(value));
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Nulls come first in ascending order; rows with equal values keep their stored order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<Comparable> byValue = Comparator.nullsFirst(Comparator.naturalOrder());
        Comparator<Object> comparator = (a, b) -> byValue.compare(
                (Comparable) RealmStore.read(field, a), (Comparable) RealmStore.read(field, b));
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The largest value of the field among matching rows, as a Long for integral fields and a
     * Double otherwise; null when no row matches.
     */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        boolean integral = field.getType() != float.class && field.getType() != double.class
                && field.getType() != Float.class && field.getType() != Double.class;
        Number max = null;
        for (E row : run()) {
            Number value = (Number) RealmStore.read(field, row);
            if (value == null) {
                continue;
            }
            if (integral) {
                if (max == null || value.longValue() > max.longValue()) {
                    max = value.longValue();
                }
            } else if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value.doubleValue();
            }
        }
        return max;
    }

    RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(row -> test.test(RealmStore.read(field, row)));
        return this;
    }

    static boolean sameNumber(Object fieldValue, Number value) {
        if (fieldValue instanceof Number && value != null) {
            return ((Number) fieldValue).longValue() == value.longValue();
        }
        return Objects.equals(fieldValue, value);
    }

    /**
     * The matching rows as they are now, in sort order.
     */
    List<E> run() {
        List<E> matches = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            boolean matching = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matching = false;
                    break;
                }
            }
            if (matching) {
                matches.add(clazz.cast(row));
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        return matches;
    }
}
