package app.icons3;

/**
 * Stateless singleton with no members beyond its INSTANCE field.
 */
public final class Util {
	public static final Util INSTANCE;

	private Util() {
	}

	static {
		INSTANCE = new Util();
	}
}
