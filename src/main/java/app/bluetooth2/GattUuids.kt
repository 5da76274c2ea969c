/*
 * Seven fixed UUIDs, parsed on first access, that share every group but the first with
 * BaseUuids.uuid2; their first groups run from 2 to 8, after its 1.
 */
package app.bluetooth2

import java.util.UUID

object GattUuids {
    val uuid2: UUID = UUID.fromString("00000002-8916-87c7-1571-826f81d82a49")
    val uuid3: UUID = UUID.fromString("00000003-8916-87c7-1571-826f81d82a49")
    val uuid4: UUID = UUID.fromString("00000004-8916-87c7-1571-826f81d82a49")
    val uuid5: UUID = UUID.fromString("00000005-8916-87c7-1571-826f81d82a49")
    val uuid6: UUID = UUID.fromString("00000006-8916-87c7-1571-826f81d82a49")
    val uuid7: UUID = UUID.fromString("00000007-8916-87c7-1571-826f81d82a49")
    val uuid8: UUID = UUID.fromString("00000008-8916-87c7-1571-826f81d82a49")
}
