/*
 * Gives each notification kind a fixed integer code and a block of numbers derived from that code.
 */
package app.alert.channel;

import app.bits.CyclicCounter;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationId {
	TAKE_BREAK(100),
	CRITICAL_TEMPERATURE(101),
	LEFT_KID_IN_RUNNING_CAR(104),
	FORGOTTEN_KID_EARLY_WARNING(105),
	FORGOTTEN_KID(106),
	RAPIDLY_CHANGING_TEMPERATURE_LOW(108),
	RAPIDLY_CHANGING_TEMPERATURE_HIGH(109),
	BLUETOOTH_OFF(110),
	LOCATION_OFF(111),
	LOCATION_PERMISSIONS_OFF(112),
	PERMANENT(113),
	CONNECTED_TO_DIFFERENT_CAR(114),
	NUMBER_OF_CLIPS(115),
	FORGOTTEN_KID_FAMILY_NOTIFIED(116),
	NOTIFY_FAMILY_FAILURE(121),
	/**
	 * Declaration order does not follow the codes, so ordinal() and getCode() are unrelated; use
	 * getCode for the number.
	 */
	LOW_BATTERY(107),
	LOW_BATTERY_SS3(102),
	EMPTY_BATTERY(117),
	FORGOTTEN_KID_FAMILY(119),
	POWER_SAVING_ON(120),
	CHOOSE_CAR_DESCRIPTION(121),
	DEBUG_FATAL_ERROR(666),
	CLIP_UNBUCKLED(103),
	CLIP_BUCKLED(118);

	private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
	private final int id;
	private final int rangeSize;

	NotificationId(int id) {
		this.id = id;
		// Every constant uses the same 1000, so codes 100 and 101 start 1000 apart, at 100000 and
		// 101000.
		rangeSize = 1000;
	}

	/**
	 * Builds a CyclicCounter with id times rangeSize and rangeSize as arguments; TAKE_BREAK (100)
	 * gives 100000 and 1000, DEBUG_FATAL_ERROR (666) gives 666000, well inside int range.
	 */
	public final CyclicCounter toRange() {
		int size = this.rangeSize;
		return new CyclicCounter(id * size, size);
	}

	public final int getCode() {
		return id;
	}
}
