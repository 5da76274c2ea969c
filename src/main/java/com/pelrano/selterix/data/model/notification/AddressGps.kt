package com.pelrano.selterix.data.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a child-alone alert was raised: the coordinates and, when the geocoder found one, the
 * address. [toString] gives the address text, which intents carry under "address".
 */
@Parcelize
data class AddressGps(
    val gpsLat: Double,
    val gpsLon: Double,
    val formattedAddress: String?,
) : Parcelable {
    override fun toString(): String = formattedAddress.orEmpty()
}
