/*
 * Wraps a slug string as an inline value that can be put in a Parcel and serialized under a fixed
 * serial name.
 */
package app.soothing.mode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.shared.models.api.product.ProductSlug")
@JvmInline
value class ProductSlug(val value: String) : Parcelable
