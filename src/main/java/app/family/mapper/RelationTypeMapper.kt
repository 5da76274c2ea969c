/*
 * Converts between the device-side relationship enum and the family relationship enum. Both
 * directions are exhaustive whens, so a new constant on either side will not compile until it is
 * mapped. The mapping loses information in one place: UNKNOWN__ becomes OTHER, and OTHER maps back
 * to OTHER. As a result, an unknown value does not survive a round trip.
 */
package app.family.mapper

import app.device2.RelationshipToDependant
import family.FamilyRelationship

fun RelationshipToDependant.toRelationType(): FamilyRelationship {
    return when (this) {
        RelationshipToDependant.MOTHER -> FamilyRelationship.MOTHER
        RelationshipToDependant.FATHER -> FamilyRelationship.FATHER
        RelationshipToDependant.GRANDMOTHER -> FamilyRelationship.GRANDMOTHER
        RelationshipToDependant.GRANDFATHER -> FamilyRelationship.GRANDFATHER

        RelationshipToDependant.UNCLE -> FamilyRelationship.UNCLE
        // An unknown relationship falls into the generic OTHER bucket instead of failing.
        RelationshipToDependant.UNKNOWN__ -> FamilyRelationship.OTHER

        RelationshipToDependant.AUNT -> FamilyRelationship.AUNT
        RelationshipToDependant.BABYSITTER -> FamilyRelationship.BABYSITTER
        RelationshipToDependant.OTHER -> FamilyRelationship.OTHER
    }
}

fun FamilyRelationship.toSensorRelation(): RelationshipToDependant {
    return when (this) {
        FamilyRelationship.MOTHER -> RelationshipToDependant.MOTHER
        FamilyRelationship.FATHER -> RelationshipToDependant.FATHER
        FamilyRelationship.GRANDMOTHER -> RelationshipToDependant.GRANDMOTHER
        FamilyRelationship.GRANDFATHER -> RelationshipToDependant.GRANDFATHER

        FamilyRelationship.UNCLE -> RelationshipToDependant.UNCLE

        FamilyRelationship.AUNT -> RelationshipToDependant.AUNT
        FamilyRelationship.BABYSITTER -> RelationshipToDependant.BABYSITTER
        // This direction never produces UNKNOWN__.
        FamilyRelationship.OTHER -> RelationshipToDependant.OTHER
    }
}
