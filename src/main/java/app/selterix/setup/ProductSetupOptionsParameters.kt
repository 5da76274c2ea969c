/*
 * Packs the inputs for the product setup options step into a Parcelable so they can travel in
 * Android bundles; both ids may be null.
 */
package app.selterix.setup

import android.os.Parcelable
import app.soothing.mode.Product
import family.ChildProfileId
import family.DorraRixId
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSetupOptionsParameters(
    val product: Product,
    val childProfileId: ChildProfileId?,
    val isInitialOnboarding: Boolean,
    val dorraRixIdToEdit: DorraRixId?,
) : Parcelable
