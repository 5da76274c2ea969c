/*
 * Single instance passing NamedOrdinal the id "choose_car_description" with the take-break label
 * resource, the same one TakeBreak uses.
 */
package app.alert.channel;

import com.pelrano.selterix.R;

public final class ChooseCarDescription extends NamedOrdinal {
	public static final ChooseCarDescription INSTANCE;

	private ChooseCarDescription() {
		super("choose_car_description", R.string.notification_channel_take_break, null);
	}

	static {
		INSTANCE = new ChooseCarDescription();
	}
}
