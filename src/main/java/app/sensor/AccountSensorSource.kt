package app.sensor

/**
 * Whether the spoken-notification settings were shown: [loadAccountSensors] reads the stored
 * value, and callers ask through [invoke].
 */
interface AccountSensorSource {
    suspend fun loadAccountSensors(): Any

    suspend operator fun invoke(): Boolean = loadAccountSensors() == true
}
