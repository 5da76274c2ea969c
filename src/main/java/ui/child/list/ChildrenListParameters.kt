/*
 * Defines the variants of parameters a children-list screen can receive, each both
 * kotlinx-serializable and Android-parcelable.
 */
package ui.child.list

import android.os.Parcelable
import app.soothing.mode.Product
import family.ChildProfileId
import family.DorraRixId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName strings act as polymorphic type discriminators, so renaming one breaks decoding
 * of already encoded values.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.child.list.ChildrenListParameters")
sealed interface ChildrenListParameters : Parcelable {

    @Serializable
    @SerialName("com.pelrano.selterix.ui.child.list.ChildrenListParameters.Assign")
    @Parcelize
    data class Assign(
        val dorraRixId: DorraRixId,
        val currentChildProfileId: ChildProfileId?,
    ) : ChildrenListParameters

    @Serializable
    @SerialName("com.pelrano.selterix.ui.child.list.ChildrenListParameters.AddDeviceFlow")
    @Parcelize
    data class AddDeviceFlow(
        @Contextual val product: Product,
        val isOnboarding: Boolean
    ) : ChildrenListParameters

    @Serializable
    @SerialName("com.pelrano.selterix.ui.child.list.ChildrenListParameters.Onboarding")
    @Parcelize
    data object Onboarding : ChildrenListParameters
}
