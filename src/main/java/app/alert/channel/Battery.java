/*
 * Single channel object passing the id "battery" and a battery-alert label resource to
 * NamedOrdinal.
 */
package app.alert.channel;

import com.pelrano.selterix.R;

public final class Battery extends NamedOrdinal {
	public static final Battery INSTANCE;

	private Battery() {
		super("battery", R.string.notification_channel_battery_alert, null);
	}

	static {
		INSTANCE = new Battery();
	}
}
