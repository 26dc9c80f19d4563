/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One class's fields (name -> type) and its rows, as a migration changes them. */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final List<DynamicRealmObject> rows = new ArrayList<>();

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (fields.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
        }
        fields.put(name, type);
        for (DynamicRealmObject row : rows) row.set(name, null);
        return this;
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema schema) {
        return addField(name, RealmList.class);
    }

    public RealmObjectSchema removeField(String name) {
        checkField(name);
        fields.remove(name);
        for (DynamicRealmObject row : rows) row.values.remove(name);
        return this;
    }

    public RealmObjectSchema renameField(String from, String to) {
        checkField(from);
        fields.put(to, fields.remove(from));
        for (DynamicRealmObject row : rows) row.values.put(to, row.values.remove(from));
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : rows) function.apply(row);
        return this;
    }

    private void checkField(String name) {
        if (!fields.containsKey(name)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + name);
        }
    }
}
