/*
 * Stateless factory; each call yields a fresh DongleSubProjector that starts disconnected with the
 * given info.
 */
package app.devicestate

import app.commands.DongleIdentifier
import app.commands.SS2DongleInfo

internal class DongleSubProjectorFactory {
    fun create(identifier: DongleIdentifier, info: SS2DongleInfo): DongleSubProjector {
        return DongleSubProjector(identifier = identifier, info = info)
    }

}
