/*
 * Enum of five constants, each exposing its fixed lowercase key string through getKey.
 */
package analytics.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum EvreRoCarina {
	/**
	 * These constants and keys match EvreRoScene entry for entry.
	 */
	SOOTHING_HANDLE("soothing-handle"),
	SWING("swing"),
	CARINA("carina"),
	PHOENIX("phoenix"),
	LYRA("lyra");

	@NotNull
	private final String key;
	/**
	 * Holds the constants in declaration order, built once from values().
	 */
	private static final EnumEntries _entries = EnumEntriesKt.enumEntries(values());

	@NotNull
	public final String getKey() {
		return this.key;
	}

	private EvreRoCarina(String key) {
		this.key = key;
	}
}
