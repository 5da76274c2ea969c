/*
 * Destination carrying the add-device-flow child list parameters; its fixed serial name keeps the
 * serialized form independent of the Kotlin class name.
 */
package ui.addsoothinghomeproduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ui.child.list.ChildrenListParameters

@Serializable
@SerialName("com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductDestination.ChildAssign")
@Parcelize
data class ChildAssign(
    val parameters: ChildrenListParameters.AddDeviceFlow,
) : Parcelable
