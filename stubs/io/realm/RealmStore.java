/*
 * Part of an in-memory stand-in for Realm (io.realm), used because Realm's native library can't
 * load on a desktop JVM. RealmStore is the data behind one configuration path: a table per model
 * class holding its stored rows in insertion order. insertOrUpdate stores a copy of the given
 * object (the caller's object stays unmanaged, as in Realm) or, for a class with a @PrimaryKey,
 * copies the values onto the row with the same key. Writes run one at a time; when a transaction
 * throws, every table and row value is put back as it was before it began. Persisted fields are
 * the non-static fields of the model class and its superclasses below RealmObject, minus those
 * marked @Ignore.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {

    static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore forPath(String path) {
        return STORES.computeIfAbsent(path, p -> new RealmStore());
    }

    Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    /**
     * Held for the whole of a transaction, so only one writes at a time; reads only take the
     * store's own monitor for as long as they copy a table.
     */
    final Object writeLock = new Object();

    synchronized List<RealmObject> rows(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    synchronized void insertOrUpdate(RealmObject object) {
        if (object.store == this && !object.removed) {
            // Already one of this store's rows, so its values are stored already.
            return;
        }
        Class<?> type = object.getClass();
        List<RealmObject> rows = table(type);
        Field key = primaryKey(type);
        RealmObject row = null;
        if (key != null) {
            Object keyValue = read(key, object);
            for (RealmObject candidate : rows) {
                if (Objects.equals(read(key, candidate), keyValue)) {
                    row = candidate;
                    break;
                }
            }
        }
        if (row == null) {
            row = newInstance(type);
            row.store = this;
            rows.add(row);
        }
        for (Field field : persistedFields(type)) {
            write(field, row, read(field, object));
        }
    }

    synchronized void delete(RealmObject row) {
        List<RealmObject> rows = table(row.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                break;
            }
        }
        row.removed = true;
    }

    void write(Runnable body) {
        synchronized (writeLock) {
            Saved saved = save();
            try {
                body.run();
            } catch (RuntimeException | Error e) {
                restore(saved);
                throw e;
            }
        }
    }

    List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /**
     * The tables as lists of rows, and each stored row's values, taken when a transaction starts.
     */
    static final class Saved {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
    }

    synchronized Saved save() {
        Saved saved = new Saved();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            List<Field> fields = persistedFields(entry.getKey());
            saved.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmObject row : entry.getValue()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = read(fields.get(i), row);
                }
                saved.values.put(row, values);
            }
        }
        return saved;
    }

    synchronized void restore(Saved saved) {
        // Rows created by the failed transaction stop being valid, as they were never committed.
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                if (!saved.values.containsKey(row)) {
                    row.removed = true;
                }
            }
        }
        tables = saved.tables;
        for (Map.Entry<RealmObject, Object[]> entry : saved.values.entrySet()) {
            RealmObject row = entry.getKey();
            List<Field> fields = persistedFields(row.getClass());
            for (int i = 0; i < fields.size(); i++) {
                write(fields.get(i), row, entry.getValue()[i]);
            }
            row.removed = false;
        }
    }

    static List<Field> persistedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The persisted field with this name; Realm also refuses a name that is not one.
     */
    static Field field(Class<?> type, String fieldName) {
        for (Field field : persistedFields(type)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No persisted field '" + fieldName + "' in " + type.getName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : persistedFields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a no-argument constructor: " + type.getName(), e);
        }
    }
}
