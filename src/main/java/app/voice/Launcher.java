/*
 * Launches from a string, an EvreRoIdentifier and a Surface, and completes with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Launcher {
    Object launch(String str, EvreRoIdentifier evreRoIdentifier, Surface surface, Continuation<? super Unit> continuation);

    /**
     * Surface has two constants, held in entries as an EnumEntries list built once from values().
     */
    public enum Surface {
        DASHBOARD_FAVORITES,
        PLAYER;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
