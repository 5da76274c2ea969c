/*
 * Marker type joining java.util.Set, ImmutableCollection and lg.a_2; no members.
 */
package collections.persistent;

import java.util.Set;

import lg.a_2;

public interface ImmutableSet extends Set, ImmutableCollection, a_2 {
}
