/*
 * Two scene constants, each returning its fixed key string from getKey.
 */
package analytics.events2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum MotionScene {
	/**
	 * The key is the same string as BottomSheets.SolbeVanBottomSheet's key.
	 */
	MOTION_BOTTOM_SHEET("motion-bottom-sheet"),
	/**
	 * Shares the key "player" with DashboardScene.PLAYER and SceneSource.PLAYER, so the key alone
	 * does not tell which enum it came from.
	 */
	PLAYER("player");

	@NotNull
	private final String key;
	private static final EnumEntries _entries = EnumEntriesKt.enumEntries(values());

	@NotNull
	public final String getKey() {
		return this.key;
	}

	private MotionScene(String key) {
		this.key = key;
	}
}
