package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "left_kid_in_running_car" and the label resource of
 * the same name.
 */
public final class LeftKidInRunningCar extends NamedOrdinal {
	public static final LeftKidInRunningCar INSTANCE;

	private LeftKidInRunningCar() {
		super("left_kid_in_running_car", R.string.notification_channel_left_kid_in_running_car, null);
	}

	static {
		INSTANCE = new LeftKidInRunningCar();
	}
}
