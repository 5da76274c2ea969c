package ui.addsoothinghomeproduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under its name as a destination of AddObsaRiaProductDestination.
@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductDestination.Tutorial")
data object Tutorial : Parcelable
