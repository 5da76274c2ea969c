/*
 * Maps catalog image descriptions to ProductImage by copying the five size-specific URLs.
 */
package com.pelrano.selterix.data.parser

import app.catalog.Device
import app.catalog.ImageSizesInWebPFragment
import app.image.ProductImage

class ImageResourceParser {
    fun from(imageResource: ImageSizesInWebPFragment): ProductImage = ProductImage(
        url152 = imageResource.url152,
        url304 = imageResource.url304,
        url350 = imageResource.url350,
        url456 = imageResource.url456,
        url700 = imageResource.url700,
    )

    /**
     * Converts with the companion's asImageSizes and reuses the fragment overload; a null
     * conversion makes requireNotNull throw IllegalArgumentException.
     */
    fun from(imageResource: Device.ImageSource): ProductImage =
        requireNotNull(with(Device.ImageSource) { imageResource.asImageSizes() }).let(::from)
}
