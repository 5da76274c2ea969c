/*
 * Pairs a localized text with an image for one primary card.
 */
package app.daltedor.featured

import app.resources2.ImageResource
import app.resources2.LocalizedString

data class PrimaryDalteDorCardData(
    val text: LocalizedString,
    val image: ImageResource
)
