/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The process's one store: a table of stored objects per model class, guarded by one lock. */
final class Store {
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Object, Boolean> stored = new IdentityHashMap<>();

    synchronized void clear() {
        tables.clear();
        stored.clear();
    }

    synchronized List<Object> snapshot(Class<?> type) {
        List<Object> table = tables.get(type);
        // Only the list is copied; its items are the stored objects themselves. Setting their
        // fields therefore changes the store with no transaction, where Realm would throw outside
        // a write transaction.
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized void remove(Object object) {
        // An object that is not in the store is skipped without error, while Realm's
        // deleteFromRealm throws for an object it does not manage.
        if (stored.remove(object) != null) tables.get(object.getClass()).removeIf(o -> o == object);
    }

    synchronized void removeAll(Class<?> type) {
        List<Object> table = tables.remove(type);
        if (table != null) for (Object o : table) stored.remove(o);
    }

    /** Upserts by the @PrimaryKey field, following links; returns the stored object. */
    synchronized Object upsert(Object source, Map<Object, Object> done) {
        if (source == null || stored.containsKey(source)) return source;
        if (done.containsKey(source)) return done.get(source);
        Class<?> type = source.getClass();
        Field key = primaryKey(type);
        Object target = null;
        List<Object> table = tables.computeIfAbsent(type, t -> new ArrayList<>());
        if (key != null) {
            Object id = read(key, source);
            for (Object o : table) if (equal(read(key, o), id)) target = o;
        }
        if (target == null) {
            target = newInstance(type);
            table.add(target);
            stored.put(target, Boolean.TRUE);
        }
        done.put(source, target);
        for (Field f : fields(type)) write(f, target, link(read(f, source), done, true));
        return target;
    }

    /** A detached deep copy; links are copied once each (identity kept). */
    synchronized Object detach(Object source, Map<Object, Object> done) {
        if (source == null) return null;
        if (done.containsKey(source)) return done.get(source);
        Object copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field f : fields(source.getClass())) write(f, copy, link(read(f, source), done, false));
        return copy;
    }

    private Object link(Object value, Map<Object, Object> done, boolean store) {
        if (value instanceof RealmObject) return store ? upsert(value, done) : detach(value, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(link(item, done, store));
            return list;
        }
        return value;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            f.setAccessible(true);
            result.add(f);
        }
        return result;
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    private static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(final String fieldName, Sort order) {
        Comparator<E> c = (x, y) -> {
            Comparable a = (Comparable) read(field(x.getClass(), fieldName), x);
            Comparable b = (Comparable) read(field(y.getClass(), fieldName), y);
            if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
            return a.compareTo(b);
        };
        return order == Sort.DESCENDING ? Collections.reverseOrder(c) : c;
    }
}
