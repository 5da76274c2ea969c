/*
 * Marker type joining java.util.Map with lg.a_2; declares no members.
 */
package collections.persistent;

import java.util.Map;

import lg.a_2;

public interface ImmutableMap extends Map, a_2 {
}
