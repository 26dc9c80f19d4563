/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** The objects a query found: the stored objects themselves. */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(Store.comparator(fieldName, sortOrder));
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        for (E item : this) Realm.STORE.remove(item);
        clear();
        return true;
    }
}
