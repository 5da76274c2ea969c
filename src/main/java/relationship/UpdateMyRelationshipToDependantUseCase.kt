/*
 * A suspending single-method call that takes a FamilyRelationship and returns no result.
 */
package relationship

import family.FamilyRelationship

fun interface UpdateMyRelationshipToDependantUseCase {
    suspend operator fun invoke(relationship: FamilyRelationship)
}
