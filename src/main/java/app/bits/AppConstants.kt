/*
 * Holds fixed UUIDs, and only primaryId is visible outside this object.
 */
package app.bits

import java.util.UUID

object AppConstants {
    val primaryId: UUID = UUID.fromString("5CDE8415-5DFD-4521-8280-A5F9937CFE3C")
    private val secondaryId: UUID = UUID.fromString("5CDE8411-5DFD-4521-8280-A5F9937CFE3C")
}
