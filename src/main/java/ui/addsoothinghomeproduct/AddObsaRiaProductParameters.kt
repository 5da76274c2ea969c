/*
 * Carries the onboarding flag, product and product class together as one Parcelable value
 * generated by kotlinx.parcelize.
 */
package ui.addsoothinghomeproduct

import android.os.Parcelable
import app.soothing.mode.Product
import app.soothing.mode.ProductClass
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AddObsaRiaProductParameters(
    val isOnboarding: Boolean,
    val product: Product,
    val productClass: ProductClass
) : Parcelable
