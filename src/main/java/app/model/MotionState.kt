/*
 * Pairs a motion with an active flag and refuses to build an active state whose option is Off.
 */
package app.model

data class MotionState(
	val active: Boolean,
	val motion: Motion,
) {
	val motionEnabled = motion.option != BralaTec.Off

	init {
		if(active) {
			check(motion.option != BralaTec.Off) {
				"Motion cannot be active if motion option is off"
			}
		}
	}
}
