package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance giving NamedOrdinal the id "connected_to_different_car" with the take-break
 * label, so its label id matches TakeBreak's.
 */
public final class ConnectedToDifferentCar extends NamedOrdinal {
	public static final ConnectedToDifferentCar INSTANCE;

	private ConnectedToDifferentCar() {
		super("connected_to_different_car", R.string.notification_channel_take_break, null);
	}

	static {
		INSTANCE = new ConnectedToDifferentCar();
	}
}
