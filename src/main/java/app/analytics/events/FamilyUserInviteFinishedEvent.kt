/*
 * Reports the end of a family member invite as a tracked event with a fixed name. It carries the
 * invitee's name and email and their relationship to the dependant. Two events are equal only when
 * all four constructor values match, and hashing uses the same fields.
 */
package app.analytics.events

import app.tracking.TrackedEvent
import app.tracking.TrackedEventProperty
import family.FamilyRelationship

class FamilyUserInviteFinishedEvent(
    private val email: String,
    private val firstName: String,
    private val lastName: String,
    private val relationshipToDependant: FamilyRelationship,
) : TrackedEvent() {

    override val eventName: String = "family user invite finished"

    /**
     * Evaluated once when the event is created. The relation entry uses the relationship's value
     * property rather than the object itself.
     */
    override val properties: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("first_name", firstName),
        TrackedEventProperty("last_name", lastName),
        TrackedEventProperty("email", email),
        TrackedEventProperty("relation", relationshipToDependant.value),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FamilyUserInviteFinishedEvent) return false

        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (relationshipToDependant != other.relationshipToDependant) return false

        return true
    }

    /**
     * Combines email, first name, last name and relationship in turn with the factor 31, matching
     * the fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + relationshipToDependant.hashCode()
        return result
    }

    override fun toString(): String {
        return "FamilyUserInviteFinishedUserTrackedEvent(" +
            "email=$email, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "relationshipToDependant=$relationshipToDependant" +
            ")"
    }


}
