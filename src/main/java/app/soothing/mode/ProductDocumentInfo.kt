package app.soothing.mode

import android.os.Parcelable

/**
 * A product document (manual, FAQ or video page); [versionHash] changes when the file does.
 */
interface ProductDocumentInfo : Parcelable {
    val url: String
    val versionHash: String
}
