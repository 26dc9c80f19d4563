/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** One row of a class in the schema description, read and written by field name. */
public class DynamicRealmObject {
    final Map<String, Object> values = new HashMap<>();

    public void set(String field, Object value) {
        values.put(field, value);
    }

    public void setDouble(String field, double value) {
        values.put(field, value);
    }

    public int getInt(String field) {
        Object value = values.get(field);
        return value == null ? 0 : ((Number) value).intValue();
    }
}
