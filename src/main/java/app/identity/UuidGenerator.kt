/*
 * Produces random version 4 UUIDs through UUID.randomUUID on each call.
 */
package app.identity

import java.util.UUID

class UuidGenerator {
    fun generate(): UUID {
        return UUID.randomUUID()
    }
}
