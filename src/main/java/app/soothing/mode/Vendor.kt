/*
 * Parcelable maker of a product, with a slug and a name.
 */
package app.soothing.mode

import android.os.Parcelable

interface Vendor : Parcelable {
    val slug: String
    val name: String
}
