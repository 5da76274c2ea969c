/*
 * Links a product slug to one country code; parcelable but, unlike the category link, not marked
 * serializable.
 */
package com.pelrano.selterix.data.model.db.product

import app.soothing.mode.ProductSlug

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCountryCodeEntity(
    val productSlug: ProductSlug,
    val countryCode: String,
) : Parcelable
