package identifiers

import android.os.Parcelable

/**
 * One image in the five widths the backend serves; any width may be missing.
 */
interface ImageResourceSource : Parcelable {
    val url152: String?
    val url304: String?
    val url350: String?
    val url456: String?
    val url700: String?
}
