/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

/** The store seen through its schema description, as a migration sees it. */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
