package cg;

import java.util.List;

import lg.KMappedMarker;

/**
 * Declares no members beyond List.
 */
public interface a_2 extends List, KMappedMarker {
}
