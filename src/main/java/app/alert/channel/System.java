package app.alert.channel;

import com.pelrano.selterix.R;

/**
 * Channel object with id "system", labelled by app_name; inside this package a bare System means
 * this class, not java.lang.System.
 */
public final class System extends NamedOrdinal {
	public static final System INSTANCE;

	private System() {
		super("system", R.string.app_name, null);
	}

	static {
		INSTANCE = new System();
	}
}
