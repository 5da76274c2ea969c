/*
 * Two fixed UUIDs that differ from BaseUuids.uuid1 only in their first group.
 */
package app.bluetooth2

import java.util.UUID

object PairUuids {
    val uuid1: UUID = UUID.fromString("5CDE8411-5DFD-4521-8280-A5F9937CFE3C")
    val uuid2: UUID = UUID.fromString("5CDE8415-5DFD-4521-8280-A5F9937CFE3C")
}
