/*
 * Links a product, by its slug, to one category slug; works with kotlinx serialization and Android
 * parcels.
 */
package com.pelrano.selterix.data.model.db.product

import app.soothing.mode.ProductSlug

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductCategoryEntity(
    val productSlug: ProductSlug,
    val slug: String,
) : Parcelable
