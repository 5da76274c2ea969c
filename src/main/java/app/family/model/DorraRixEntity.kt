/*
 * Links a DorraRix to a product slug and a family, optionally to one child profile, as a
 * parcelable value.
 */
package app.family.model

import android.os.Parcelable
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorraRixEntity(
    val id: DorraRixId,
    val productSlug: ProductSlug,
    val childProfileId: ChildProfileId?,
    val familyId: FamilyId
) : Parcelable
