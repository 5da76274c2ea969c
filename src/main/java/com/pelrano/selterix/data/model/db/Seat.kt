/*
 * Parcelable seat record; @Parcelize generates parcel code for all nine fields, and only
 * seatCustomIcon and vendorSlug accept null.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Seat(
    val calraZoMac: String,
    val name: String,
    val defaultName: String,
    val slug: String,
    val seatCustomIcon: String?,
    val seatIconUrl: String,
    val vendorIcon: String,
    val vendorSlug: String?,
    val dorraRixId: String
) : Parcelable
