/*
 * Maps each family relationship to the string resource id of its display title.
 */
package app.family.relationship

import com.pelrano.selterix.shared.family.widget.R
import family.FamilyRelationship

/**
 * The when has no else branch, so the compiler requires every FamilyRelationship case to be
 * handled here.
 */
fun FamilyRelationship.relationshipTitle(): Int = when (this) {
    FamilyRelationship.FATHER -> R.string.relationship_father_title
    FamilyRelationship.MOTHER -> R.string.relationship_mother_title
    FamilyRelationship.GRANDFATHER -> R.string.relationship_grandfather_title
    FamilyRelationship.GRANDMOTHER -> R.string.relationship_grandmother_title
    FamilyRelationship.AUNT -> R.string.relationship_aunt_title
    FamilyRelationship.UNCLE -> R.string.relationship_uncle_title
    FamilyRelationship.BABYSITTER -> R.string.relationship_babysitter_title
    FamilyRelationship.OTHER -> R.string.relationship_other_title
}
