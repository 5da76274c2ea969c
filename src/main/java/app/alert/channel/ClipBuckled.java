package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance handing NamedOrdinal the id "clip_buckled" and the buckled-notification label
 * resource.
 */
public final class ClipBuckled extends NamedOrdinal {
	public static final ClipBuckled INSTANCE;

	private ClipBuckled() {
		super("clip_buckled", R.string.notification_channel_buckled, null);
	}

	static {
		INSTANCE = new ClipBuckled();
	}
}
