/*
 * Turns a FamilyRelationship into its localized title string for display in Compose UI.
 */
package app.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.R
import family.FamilyRelationship

/**
 * It must be called from composition, because stringResource reads the current Compose
 * configuration and resources. The `when` covers every constant without an else, so adding a
 * FamilyRelationship value breaks compilation until a title is mapped here.
 */
@Composable
fun FamilyRelationship.toDisplayText(): String {
    return when (this) {
        FamilyRelationship.MOTHER -> stringResource(R.string.relationship_mother_title)
        FamilyRelationship.FATHER -> stringResource(R.string.relationship_father_title)
        FamilyRelationship.GRANDMOTHER -> stringResource(R.string.relationship_grandmother_title)
        FamilyRelationship.GRANDFATHER -> stringResource(R.string.relationship_grandfather_title)
        FamilyRelationship.AUNT -> stringResource(R.string.relationship_aunt_title)
        FamilyRelationship.UNCLE -> stringResource(R.string.relationship_uncle_title)
        FamilyRelationship.BABYSITTER -> stringResource(R.string.relationship_babysitter_title)
        FamilyRelationship.OTHER -> stringResource(R.string.relationship_other_title)
    }
}
