/*
 * Single home destination, both Parcelable and kotlinx-serializable, so it can go into a Bundle or
 * be encoded.
 */
package app.home.root

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface HomeDestination : Parcelable {
    @Serializable
    @Parcelize
    data object Home : HomeDestination
}
