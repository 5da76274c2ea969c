package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "permanent" and the permanent-channel label
 * resource.
 */
public final class Permanent extends NamedOrdinal {
	public static final Permanent INSTANCE;

	private Permanent() {
		super("permanent", R.string.notification_channel_permanent, null);
	}

	static {
		INSTANCE = new Permanent();
	}
}
