/*
 * A parcelable car description; its text may be null.
 */
package family

import android.os.Parcelable

interface CarDescription : Parcelable {
    val carDescription: String?
}
