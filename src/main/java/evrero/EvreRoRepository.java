package evrero;

import Hg.g_2;

import kotlin.coroutines.Continuation;

public interface EvreRoRepository {
    EvreRoSession createSession(CameraEvent cameraEvent);

    /**
     * Returns Object and takes the Continuation argument last. The scene is looked up per identifier.
     */
    Object fetchScene(EvreRoIdentifier identifier, Continuation continuation);

    g_2 observeScene(EvreRoIdentifier identifier);

    g_2 observeState();

    void initialize();
}
