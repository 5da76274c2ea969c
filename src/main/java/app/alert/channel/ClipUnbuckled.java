package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance handing NamedOrdinal the id "clip_unbuckled" and the unbuckled-notification
 * label resource.
 */
public final class ClipUnbuckled extends NamedOrdinal {
	public static final ClipUnbuckled INSTANCE;

	private ClipUnbuckled() {
		super("clip_unbuckled", R.string.notification_channel_unbuckled, null);
	}

	static {
		INSTANCE = new ClipUnbuckled();
	}
}
