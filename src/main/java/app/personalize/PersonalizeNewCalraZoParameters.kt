/*
 * Parcelable bundle of a device's MacAddress, its CalraZoType and its ProductSetupParameters, so
 * the three values can be passed along together.
 */
package app.personalize

import android.os.Parcelable
import app.calrazo.CalraZoType
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import identifiers.MacAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalizeNewCalraZoParameters(
    val identifier: MacAddress,
    val type: CalraZoType,
    val productSetupParameters: ProductSetupParameters,
) : Parcelable
