/*
 * isConnected is true only when the state and its motion state are both non-null and the motion
 * state is both active and motion-enabled. A null at either level gives false.
 */
package evrero;

import app.model.MotionState;

public abstract class SceneStateChecks {

    public static final boolean isConnected(EvreRoState state) {
        MotionState motionState;
        return state != null && (motionState = state.getMotionState()) != null && motionState.getActive() && motionState.getMotionEnabled();
    }
}
