package productmapper

import app.catalog.ImageSizesInWebPFragment
import app.product.ImageResource
import identifiers.ImageResourceSource

/**
 * Copies each WebP size URL into its matching numbered field, e.g. url304 into url304.
 */
internal fun ImageSizesInWebPFragment.toImage(): ImageResourceSource = ImageResource(
    url152 = url152,
    url304 = url304,
    url350 = url350,
    url456 = url456,
    url700 = url700,
)
