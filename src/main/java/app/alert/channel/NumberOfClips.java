package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "number_of_clips" and its matching label resource.
 */
public final class NumberOfClips extends NamedOrdinal {
	public static final NumberOfClips INSTANCE;

	private NumberOfClips() {
		super("number_of_clips", R.string.notification_channel_number_of_clips, null);
	}

	static {
		INSTANCE = new NumberOfClips();
	}
}
