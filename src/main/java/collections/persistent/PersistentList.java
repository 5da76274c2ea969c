/*
 * List contract whose add_2, addAll_2 and filterElements each return a PersistentList. Its builder
 * is itself a java.util.List, and build() on it yields a PersistentList. subList hands its list
 * and both indices straight to c_2.a_2.a.
 */
package collections.persistent;

import java.util.Collection;
import java.util.List;

import kg.l_2;

import collections.persistent.c_2;

public interface PersistentList extends c_2, ImmutableCollection {
    PersistentList add_2(int index, Object element);

    PersistentList addAll_2(Collection elements);

    PersistentListBuilder builder();

    PersistentList filterElements(l_2 predicate);

    public interface PersistentListBuilder extends List, Collection, lg.b_2, lg.d_2 {
        PersistentList build();
    }

    public static abstract class PersistentListUtils {
        public static c_2 subList(PersistentList persistentList, int fromIndex, int toIndex) {
            return c_2.a_2.a(persistentList, fromIndex, toIndex);
        }
    }
}
