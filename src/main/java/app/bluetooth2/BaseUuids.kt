/*
 * Four fixed UUIDs, parsed once by UUID.fromString when the object is first accessed.
 */
package app.bluetooth2

import java.util.UUID

object BaseUuids {
    /**
     * Uppercase hex parses to the same UUID value as lowercase.
     */
    val uuid1: UUID = UUID.fromString("5CDE8410-5DFD-4521-8280-A5F9937CFE3C")
    val uuid2: UUID = UUID.fromString("00000001-8916-87c7-1571-826f81d82a49")
    val uuid3: UUID = UUID.fromString("c6fe0001-d6e0-5513-2909-5ba03ac8f030")
    val uuid4: UUID = UUID.fromString("8f2b0001-bd92-4d0a-bef6-81b415a61701")
}
