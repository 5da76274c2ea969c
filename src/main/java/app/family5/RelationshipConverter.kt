/*
 * Converts between raw strings and the ProductModel and FamilyRelationship enums by matching each
 * entry's value string; unknown strings are logged, yielding null for device types and OTHER for
 * relationships.
 */
package app.family5

import logging.Logger
import family.FamilyRelationship
import family.ProductModel

class RelationshipConverter {
    fun toNamedDeviceType(raw: String?): ProductModel? {
        val namedDeviceType = ProductModel.entries.find { namedDeviceType -> namedDeviceType.value == raw }
        // A null input is an expected absence and is not logged; only non-null strings with no
        // matching entry are reported.
        if (raw != null && namedDeviceType == null) {
            Logger.logException(IllegalArgumentException("Raw value '$raw' not found on any NamedDeviceType."))
        }
        return namedDeviceType
    }

    fun toRawDeviceType(namedDeviceType: ProductModel?): String? {
        return namedDeviceType?.value
    }

    /**
     * Never throws: an unmatched string is logged and mapped to OTHER, so converting the result
     * back gives OTHER's value rather than the original input.
     */
    fun toRelationship(relationshipToDependant: String): FamilyRelationship = when (relationshipToDependant) {
        FamilyRelationship.MOTHER.value -> FamilyRelationship.MOTHER
        FamilyRelationship.FATHER.value -> FamilyRelationship.FATHER
        FamilyRelationship.GRANDMOTHER.value -> FamilyRelationship.GRANDMOTHER
        FamilyRelationship.GRANDFATHER.value -> FamilyRelationship.GRANDFATHER
        FamilyRelationship.UNCLE.value -> FamilyRelationship.UNCLE
        FamilyRelationship.AUNT.value -> FamilyRelationship.AUNT
        FamilyRelationship.BABYSITTER.value -> FamilyRelationship.BABYSITTER
        FamilyRelationship.OTHER.value -> FamilyRelationship.OTHER
        else -> {
            Logger.logMessage("Converting unknown relationship to dependant: $relationshipToDependant")
            FamilyRelationship.OTHER
        }
    }

    fun toRawRelationship(relationshipToDependant: FamilyRelationship): String {
        return relationshipToDependant.value
    }
}
