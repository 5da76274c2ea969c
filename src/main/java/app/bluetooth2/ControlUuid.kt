/*
 * One fixed UUID that differs from BaseUuids.uuid4 only in its first group.
 */
package app.bluetooth2

import java.util.UUID

object ControlUuid {
    val uuid: UUID = UUID.fromString("8f2b0002-bd92-4d0a-bef6-81b415a61701")
}
