package evrero;

import Hg.g_2;

import ag.e_2;

public interface EvreRoRepository {
    EvreRoSession createSession(CameraEvent cameraEvent);

    /**
     * Returns Object and takes the e_2 argument last. The scene is looked up per identifier.
     */
    Object fetchScene(EvreRoIdentifier identifier, e_2 continuation);

    g_2 observeScene(EvreRoIdentifier identifier);

    g_2 observeState();

    void initialize();
}
