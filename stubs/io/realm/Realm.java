/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    static final Store STORE = new Store();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** A new process (a new Application) starts with an empty in-memory store. */
    public static synchronized void init(Context context) {
        // Realm's init keeps the data stored on disk, but this stub empties its in-memory store on
        // each call.
        STORE.clear();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first.");
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Realm cancels the transaction and undoes its changes when the block throws, but this
            // stub keeps every change made before the exception.
            commitTransaction();
        }
    }

    public void insertOrUpdate(RealmObject object) {
        STORE.upsert(object, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmObject> clazz) {
        STORE.removeAll(clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) STORE.detach(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add((E) STORE.detach(object, done));
        return copies;
    }

    public void close() {
    }
}
