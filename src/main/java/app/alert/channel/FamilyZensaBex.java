package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Single instance passing NamedOrdinal the id "family_child_alone" together with the
 * family_child_alone label resource.
 */
public final class FamilyZensaBex extends NamedOrdinal {
	public static final FamilyZensaBex INSTANCE;

	private FamilyZensaBex() {
		super("family_child_alone", R.string.notification_channel_family_child_alone, null);
	}

	static {
		INSTANCE = new FamilyZensaBex();
	}
}
