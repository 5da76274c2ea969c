/*
 * Wraps a DorraRixId in a Parcelable so it can travel between Android components.
 */
package discover.evrero

import android.os.Parcelable
import family.DorraRixId
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DiscoverEvreRoParameters(
	val dorraRixId: DorraRixId,
) : Parcelable
