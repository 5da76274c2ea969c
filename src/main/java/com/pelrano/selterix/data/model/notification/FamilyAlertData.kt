package com.pelrano.selterix.data.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "data" payload of a family child-alone push, as the server sends it in JSON.
 */
@Parcelize
data class FamilyAlertData(
    val childLeftBehindId: String? = null,
    val title: String? = null,
    val body: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val carDescription: String? = null,
    val authorName: String? = null,
    val children: String? = null,
) : Parcelable
