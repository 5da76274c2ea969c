package family

import tracking2.EventPayload

/** A family screen shown: the join-family screen by default, [MANAGE_FAMILY_MEMBER] for member detail. */
class DomainEvent(override val eventName: String = "join-family") : EventPayload {
    companion object {
        val MANAGE_FAMILY_MEMBER = DomainEvent("manage-family-member")
    }
}
