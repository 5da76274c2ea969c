package app.voice;

import java.util.List;

import kotlin.Pair;

import evrero.EvreRoDeviceState;
import evrero.EvreRoIdentifier;
import evrero.EvreRoScene;
import kotlinx.coroutines.flow.Flow;

/**
 * Stops with no arguments and hands back a Flow.
 */
public interface Stopper {
    Flow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> invoke();
}
