/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> predicates = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** The values of a field, following a link path such as "mCategoryDatas.id". */
    private List<Object> values(Object object, Class<?> type, String path) {
        List<Object> result = new ArrayList<>();
        int dot = path.indexOf('.');
        Field f = Store.field(type, dot < 0 ? path : path.substring(0, dot));
        Object value = object == null ? null : Store.read(f, object);
        if (dot < 0) {
            result.add(value);
            return result;
        }
        Class<?> linked = f.getType();
        if (RealmList.class.isAssignableFrom(linked)) {
            linked = (Class<?>) ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (value != null) for (Object item : (List<?>) value) result.addAll(values(item, linked, path.substring(dot + 1)));
        } else if (value != null) {
            result.addAll(values(value, linked, path.substring(dot + 1)));
        }
        return result;
    }

    private RealmQuery<E> add(final String field, final Predicate<Object> test) {
        values(null, clazz, field.contains(".") ? field.substring(0, field.indexOf('.')) : field);
        predicates.add(o -> {
            for (Object v : values(o, clazz, field)) if (test.test(v)) return true;
            return false;
        });
        return this;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        return add(field, v -> Store.equal(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, (Object) value);
    }

    public RealmQuery<E> notEqualTo(String field, Object value) {
        final RealmQuery<E> equal = new RealmQuery<>(clazz).equalTo(field, value);
        values(null, clazz, field);
        predicates.add(o -> !equal.predicates.get(0).test(o));
        return this;
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqualTo(field, (Object) value);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase().contains(value.toLowerCase()) : v.toString().contains(value)));
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return add(field, v -> v != null && ((Date) v).before(value));
    }

    public RealmQuery<E> sort(String field, Sort order) {
        Store.field(clazz, field);
        this.sortField = field;
        this.sortOrder = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        outer:
        for (Object o : Realm.STORE.snapshot(clazz)) {
            for (Predicate<Object> p : predicates) if (!p.test(o)) continue outer;
            found.add((E) o);
        }
        // The list built here is plain and fixed at the moment of this call, so later writes to
        // the store never show up in it, unlike Realm, whose RealmResults are live and update
        // themselves as the stored objects change.
        RealmResults<E> results = new RealmResults<>(found);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number max(String field) {
        Field f = Store.field(clazz, field);
        Number max = null;
        for (E o : findAll()) {
            Number n = (Number) Store.read(f, o);
            if (n != null && (max == null || n.doubleValue() > max.doubleValue())) max = n;
        }
        return max;
    }
}
