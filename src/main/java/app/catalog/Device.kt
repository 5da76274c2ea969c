package app.catalog

import app.device2.ProductClass
import app.device2.ProductLine

/**
 * Sealed, so implementations must sit in this module and package, and when expressions over Device
 * can be exhaustive.
 */
sealed interface Device {

    val name: String
    val links: Reference
    val slug: String
    val vendor: Vendor
    val categories: List<ProductCategory>
    val tags: List<ProductTag>
    val status: ProductClass
    val pricing: ProductLine
    val description: String
    val details: LinkInfo
    val specs: Link
    val mainImage: ImageSource

    sealed interface ImageSource {

        companion object {
            /**
             * Returns null instead of throwing when this source is not an
             * ImageSizesInWebPFragment.
             */
            fun ImageSource.asImageSizes() = this as? ImageSizesInWebPFragment
        }

    }

    sealed interface Reference {
        val title: String
        val url: String
    }

    sealed interface LinkInfo {
        val title: String
        val url: String
    }

    sealed interface Link {
        val title: String
        val url: String
    }

    sealed interface Vendor {
        val name: String
        val slug: String
    }

    sealed interface SlugHolder {
        val slug: String
    }

}
