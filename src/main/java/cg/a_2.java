/*
 * Combines List with Kotlin's mapped-collection marker and adds no members.
 */
package cg;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface a_2 extends List, KMappedMarker {
}
