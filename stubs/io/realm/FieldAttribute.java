/* Stand-in for the Realm Java library (not served by any registry, needs native code): an in-memory store that does the real work of the calls this app makes. */
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
