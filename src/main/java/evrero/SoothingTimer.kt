/*
 * Pairs a timer's duration with a default; createDefault uses SceneDuration.fifteenMinutes and a
 * default built from 0.minutes.
 */
package evrero

import kotlin.time.Duration.Companion.minutes

data class SoothingTimer(
	val duration: SceneDuration,
	val defaultDuration: SceneDuration,
) {
	companion object {
		fun createDefault() = SoothingTimer(
			duration = SceneDuration.fifteenMinutes,
			defaultDuration = SceneDuration.ofSeconds(0.minutes),
		)
	}
}
