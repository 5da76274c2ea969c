package app.voice;

import java.util.List;
import java.util.Map;

import evrero.EvreRoDeviceState;
import evrero.EvreRoIdentifier;
import evrero.EvreRoScene;
import kotlinx.coroutines.flow.Flow;

/**
 * Stops with no arguments and hands back a g_2.
 */
public interface Stopper {
    Flow<Map<EvreRoIdentifier, EvreRoDeviceState>> invoke();
}
