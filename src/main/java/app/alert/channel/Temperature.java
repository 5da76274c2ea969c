package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "temperature" and the temperature-alert label
 * resource.
 */
public final class Temperature extends NamedOrdinal {
	public static final Temperature INSTANCE;

	private Temperature() {
		super("temperature", R.string.notification_channel_temperature_alert, null);
	}

	static {
		INSTANCE = new Temperature();
	}
}
