package childdetail2

import android.os.Parcelable
import family.ChildProfile
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds parameters of the child detail screen.
 *
 * @param childProfile - Child's profile
 * @param isOnboarding - Flag indicating if the screen is shown during onboarding
 * @param isProductSelection - Flag indicating if product selection should be shown
 */
@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.child.detail.old.ChildDetailParameters")
data class ChildDetailParameters(
    @Contextual val childProfile: ChildProfile?,
    val isOnboarding: Boolean,
    val isProductSelection: Boolean
) : Parcelable
