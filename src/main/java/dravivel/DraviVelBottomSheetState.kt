/*
 * Holds the three flags the DraviVel sheet draws; initialState, all false, is shown until the
 * first scene arrives.
 */
package dravivel

data class DraviVelBottomSheetState(
    val isConnected: Boolean,
    val isMotionActive: Boolean,
    val isDraviVelOn: Boolean,
) {
    companion object {
        fun initialState() =
            DraviVelBottomSheetState(
                isConnected = false,
                isMotionActive = false,
                isDraviVelOn = false,
            )
    }
}
