package com.pelrano.selterix.data.model.ui

import app.soothing.mode.ProductSlug
import family.DorraRixId

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires DorraRixId and ProductSlug to be parcelable types as well.
 */
@Parcelize
class ProductSetupParameters(
    val dorraRixId: DorraRixId,
    val productSlug: ProductSlug,
    val isInitialOnboarding: Boolean,
    val addSelteRix: Boolean,
    val addEvreRo: Boolean,
) : Parcelable
