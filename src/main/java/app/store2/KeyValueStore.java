/*
 * Package-private abstract base that declares two String-keyed lookups, hasEntry and loadEntry,
 * for subclasses to implement.
 */
package app.store2;

abstract class KeyValueStore {
    public KeyValueStore() {}

    public abstract boolean hasEntry(String key);
    public abstract Object loadEntry(String key);
}
