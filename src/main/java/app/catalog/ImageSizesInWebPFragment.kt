package app.catalog

/**
 * GraphQL fragment ImageSizesInWebP: one image as square WebP renditions from 152 to 700 pixels.
 */
interface ImageSizesInWebPFragment {
    val url152: String
    val url304: String
    val url350: String
    val url456: String
    val url700: String
}
