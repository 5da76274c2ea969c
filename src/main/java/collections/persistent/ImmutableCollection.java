/*
 * Marker type joining java.util.Collection with lg.a_2; declares no members.
 */
package collections.persistent;

import java.util.Collection;

import lg.a_2;

public interface ImmutableCollection extends Collection, a_2 {
}
