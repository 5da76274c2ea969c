/*
 * Parcelable arguments for the manual detail screen; initialTab is null unless given.
 */
package app.ui.manual

import android.os.Parcelable
import app.soothing.mode.ProductSlug
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualDetailParameters(
    val productSlug: ProductSlug,
    val initialTab: HelpCategory? = null
) : Parcelable
