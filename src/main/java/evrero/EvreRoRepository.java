package evrero;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface EvreRoRepository {
    EvreRoDeviceState createSession(CameraEvent cameraEvent);

    /**
     * Returns Object and takes the Continuation argument last. The scene is looked up per identifier.
     */
    Object fetchScene(EvreRoIdentifier identifier, Continuation<? super EvreRoStatusData> continuation);

    Flow<EvreRoDeviceState> observeScene(EvreRoIdentifier identifier);

    Flow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> observeState();

    void initialize();
}
