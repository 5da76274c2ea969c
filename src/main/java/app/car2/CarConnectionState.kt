/*
 * Represents a car link as disconnected or connected. A connected state carries descriptions, an
 * optional temperature and a moving state, and the sealed types let a when expression cover every
 * case without an else branch.
 */
package app.car2

import app.temperature.Celsius

sealed interface CarConnectionState {
    object Disconnected : CarConnectionState

    data class Connected(
        val carDescriptions: List<*>,
        val temperature: Temperature?,
        val movingState: MovingState
    ) : CarConnectionState {

        enum class MovingState {
            UNKNOWN,
            MOVING,
            STARTED,
            STOPPED
        }

        /**
         * Each subtype holds its own Celsius value, and the subtype itself tells callers which
         * band it falls in.
         */
        sealed class Temperature(private val initialValue: Celsius) {
            abstract val value: Celsius

            data class Normal(override val value: Celsius) : Temperature(value)
            data class Cold(override val value: Celsius) : Temperature(value)
            data class Hot(override val value: Celsius) : Temperature(value)
        }
    }
}
