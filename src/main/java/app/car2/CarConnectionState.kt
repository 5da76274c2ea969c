package app.car2

import app.units.TemperatureValue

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
         * The category is the subclass; every variant carries the same reading type.
         */
        sealed class Temperature(private val initialValue: TemperatureValue) {
            abstract val value: TemperatureValue

            data class Normal(override val value: TemperatureValue) : Temperature(value)
            data class Cold(override val value: TemperatureValue) : Temperature(value)
            data class Hot(override val value: TemperatureValue) : Temperature(value)
        }
    }
}
