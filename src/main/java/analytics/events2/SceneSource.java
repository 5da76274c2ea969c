/*
 * Four constants, each exposing a fixed lowercase key through getKey; "player" and "hardware" also
 * occur as keys in DashboardScene.
 */
package analytics.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum SceneSource {
	PLAYER("player"),
	BOTTOM_SHEET("bottom-sheet"),
	HARDWARE("hardware"),
	SCENE("scene");

	@NotNull
	private final String key;
	private static final EnumEntries _entries = EnumEntriesKt.enumEntries(values());

	@NotNull
	public final String getKey() {
		return this.key;
	}

	private SceneSource(String key) {
		this.key = key;
	}
}
