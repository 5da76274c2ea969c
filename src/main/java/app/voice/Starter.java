package app.voice;

import java.util.List;
import java.util.Map;

import evrero.EvreRoDeviceState;
import evrero.EvreRoIdentifier;
import evrero.EvreRoScene;
import kotlinx.coroutines.flow.Flow;

/**
 * Starts with no arguments and hands back a Flow.
 */
public interface Starter {
    Flow<List<EvreRoScene>> invoke();
}
