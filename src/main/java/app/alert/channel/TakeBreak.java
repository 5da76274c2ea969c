package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "take_break" and the take-break label resource.
 */
public final class TakeBreak extends NamedOrdinal {
	public static final TakeBreak INSTANCE;

	private TakeBreak() {
		super("take_break", R.string.notification_channel_take_break, null);
	}

	static {
		INSTANCE = new TakeBreak();
	}
}
