package family.model

import family.FamilyRelationship

/**
 * The signed-in account's own membership: its id and its relationship to the children.
 */
data class FamilyInfo(
    val id: String,
    val relationshipToDependant: FamilyRelationship,
)
