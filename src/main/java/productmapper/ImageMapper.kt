package productmapper

import app.catalog.ImageSizesInWebPFragment
import app.product.ImageResource
import identifiers.ImageResourceSource

/**
 * Copies each WebP size URL into its matching numbered field, e.g. url304 into _304.
 */
internal fun ImageSizesInWebPFragment.toImage(): ImageResourceSource = ImageResource(
    _152 = url152,
    _304 = url304,
    _350 = url350,
    _456 = url456,
    _700 = url700,
)
