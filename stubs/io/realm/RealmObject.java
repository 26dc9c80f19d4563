/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

public abstract class RealmObject {
    /** Removes this stored object from the store. */
    public final void deleteFromRealm() {
        Realm.STORE.remove(this);
    }
}
