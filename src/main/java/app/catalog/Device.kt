/*
 * Read-only view of a catalog product with its name, slug, image, links, vendor, categories and
 * country availability. The nested interfaces describe link and vendor shapes, and asImageSizes
 * narrows an image source to ImageSizesInWebPFragment.
 */
package app.catalog

import app.device2.ProductClass
import app.device2.ProductLine

/**
 * GraphQL fragment ProductFragment as GetAllProductsQuery's products implement it.
 */
interface Device {

    val name: String
    val slug: String
    val mainImage: ImageSource
    val vendor: Vendor?
    val categories: List<SlugHolder>
    val manual: Link?
    val faq: LinkInfo?
    val video: Reference?
    val productLine: ProductLine?
    val availableInCountryCodes: List<String>
    val `class`: ProductClass?
    val eshopUrl: String?

    interface ImageSource {

        companion object {
            /**
             * The safe cast yields null for any other ImageSource implementation instead of
             * throwing.
             */
            fun ImageSource.asImageSizes() = this as? ImageSizesInWebPFragment
        }

    }

    interface Reference {
        val url: String
        val versionHash: String
    }

    interface LinkInfo {
        val url: String
        val versionHash: String
    }

    interface Link {
        val url: String
        val versionHash: String
    }

    interface Vendor {
        val name: String
        val slug: String
    }

    interface SlugHolder {
        val slug: String
    }

}
