/*
 * Set contract where addAll_2 returns a PersistentSet, with a builder, itself a java.util.Set,
 * whose build() returns one.
 */
package collections.persistent;

import java.util.Collection;
import java.util.Set;

public interface PersistentSet extends ImmutableSet, ImmutableCollection {
    PersistentSet addAll_2(Collection elements);

    PersistentSetBuilder builder();

    public interface PersistentSetBuilder extends Set, Collection, lg.b_2, lg.f_2 {
        PersistentSet build();
    }
}
