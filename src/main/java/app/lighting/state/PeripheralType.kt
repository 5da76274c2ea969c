package app.lighting.state

/**
 * Kind of soothing peripheral. It decides which optional services are bound and how a notified
 * byte is read as a command: the handle sends button and notification codes, the home products
 * send ASCII commands.
 */
sealed class PeripheralType(val id: String, private val features: Set<PeripheralFeature>) {
    fun features(): Set<PeripheralFeature> = features

    open fun toRemoteCommand(code: Byte): RemoteCommand? =
        RemoteCommand.CharCommand.fromCode(code)

    /** The soothing handle. */
    data object UnknownPeripheralType : PeripheralType("handle", emptySet()) {
        override fun toRemoteCommand(code: Byte): RemoteCommand? =
            RemoteCommand.NotificationCommand.fromCode(code) ?: RemoteCommand.ByteCommand.fromCode(code)
    }

    data object Alert : PeripheralType("swing", setOf(PeripheralFeature.MOTION, PeripheralFeature.CRY_DETECTION))

    data object Base : PeripheralType("bassinet", setOf(PeripheralFeature.CRY_DETECTION))

    data object CatalogItem : PeripheralType("playard", setOf(PeripheralFeature.CRY_DETECTION))

    data object Summary : PeripheralType("rocker", setOf(PeripheralFeature.CRY_DETECTION))
}
