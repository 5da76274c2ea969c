/*
 * Holds when buckling began and the connected dongle, each of them optional.
 */
package app.takebreak

import app.commands.DongleIdentifier
import java.time.Instant

internal data class ClipMetadata(
    val buckledSince: Instant?,
    val connectedToDongle: DongleIdentifier?
)
