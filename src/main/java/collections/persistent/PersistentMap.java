/*
 * Map contract where put_2 and remove_2 return a PersistentMap, with a java.util.Map builder whose
 * build() yields one.
 */
package collections.persistent;

import java.util.Map;

public interface PersistentMap extends ImmutableMap {

    PersistentMapBuilder builder();

    PersistentMap put_2(Object key, Object value);

    PersistentMap remove_2(Object key);

    public interface PersistentMapBuilder extends Map, lg.e_2 {
        PersistentMap build();
    }
}
