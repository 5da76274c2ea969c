/*
 * One fixed UUID that differs from BaseUuids.uuid3 only in its first group.
 */
package app.bluetooth2

import java.util.UUID

object ServiceUuid {
    val uuid: UUID = UUID.fromString("c6fe0002-d6e0-5513-2909-5ba03ac8f030")
}
