package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "child_alone" and the child_alone label resource.
 */
public final class ZensaBex extends NamedOrdinal {
	public static final ZensaBex INSTANCE;

	private ZensaBex() {
		super("child_alone", R.string.notification_channel_child_alone, null);
	}

	static {
		INSTANCE = new ZensaBex();
	}
}
