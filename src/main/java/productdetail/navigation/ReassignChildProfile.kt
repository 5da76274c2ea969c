/*
 * Navigation destination holding only the Assign case of ChildrenListParameters, so the type
 * system rules out passing any other case.
 */
package productdetail.navigation

import android.os.Parcelable
import ui.child.list.ChildrenListParameters
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations need the parameters type to be serializable and parcelable, or encoding this
 * class would not compile.
 */
@Serializable
@SerialName("com.pelrano.selterix.ui.device.detail.navigation.ProductDetailDestination.ReassignChildProfile")
@Parcelize
data class ReassignChildProfile constructor(
    val parameters: ChildrenListParameters.Assign,
) : Parcelable
