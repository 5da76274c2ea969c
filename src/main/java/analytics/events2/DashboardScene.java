/*
 * Lists dashboard-side scenes, each paired with the fixed key returned by getKey; "player" and
 * "hardware" are also keys in other enums.
 */
package analytics.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum DashboardScene {
	DASHBOARD_PLAYER("dashboard-miniplayer"),
	/**
	 * The key is spelled "dashboard-favourites", unlike the constant name.
	 */
	DASHBOARD_FAVORITES("dashboard-favourites"),
	PLAYER("player"),
	HARDWARE("hardware"),
	GOOGLE_ASSISTANT("google-assistant");

	@NotNull
	private final String key;
	private static final EnumEntries _entries = EnumEntriesKt.enumEntries(values());

	@NotNull
	public final String getKey() {
		return this.key;
	}

	private DashboardScene(String key) {
		this.key = key;
	}
}
