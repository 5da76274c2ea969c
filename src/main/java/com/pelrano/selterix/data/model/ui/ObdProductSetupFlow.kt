/*
 * Parcelable holder of the addObd and addClip flags, passable between Android components.
 */
package com.pelrano.selterix.data.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObdProductSetupFlow(
    val addObd: Boolean,
    val addClip: Boolean
) : Parcelable
