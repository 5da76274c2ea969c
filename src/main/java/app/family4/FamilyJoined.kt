/*
 * Analytics event for joining a family, sending the family id's value as the family_id parameter.
 */
package app.family4

import family.FamilyId
import tracking2.EventPayload

data class FamilyJoined(private val familyId: FamilyId) : EventPayload {
    override val eventName = "family new family joined"
    override val params = mapOf("family_id" to familyId.value)
}
