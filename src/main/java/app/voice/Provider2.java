package app.voice;

import java.util.List;
import java.util.Map;

import evrero.EvreRoDeviceState;
import evrero.EvreRoIdentifier;
import evrero.EvreRoScene;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes a no-argument invoke that returns a Flow.
 */
public interface Provider2 {
    Flow<List<EvreRoScene>> invoke();
}
