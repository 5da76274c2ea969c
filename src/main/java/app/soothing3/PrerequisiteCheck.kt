package app.soothing3

/**
 * Tells whether the app may talk to a device now (Bluetooth on and its permissions granted).
 */
fun interface PrerequisiteCheck {
    suspend operator fun invoke(): Boolean
}
