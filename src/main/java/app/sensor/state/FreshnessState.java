/*
 * Enumerates three freshness values, VALID, STALE and NOT_PRESENT, with their entries kept in
 * STATES.
 */
package app.sensor.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FreshnessState {
	VALID, STALE, NOT_PRESENT;

	private static final EnumEntries STATES = EnumEntriesKt.enumEntries(values());
}
