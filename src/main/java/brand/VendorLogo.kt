package brand

import androidx.annotation.DrawableRes
import com.pelrano.selterix.R

/** The bundled logo of a vendor, by its slug; null for vendors without one. */
@DrawableRes
fun vendorLogoRes(vendorSlug: String): Int? = when (vendorSlug) {
    "cybex" -> R.drawable.vendor_logo_cybex
    "evenflo" -> R.drawable.vendor_logo_evenflo
    "ralnetra" -> R.drawable.vendor_logo_ralnetra
    else -> null
}
