/*
 * Declares Composable entry points for three product-detail screens. Each screen gets typealiased
 * callbacks that it calls to ask for navigation.
 */
package productdetail.navigation

import androidx.compose.runtime.Composable
import family.ChildProfileId
import family.NamedDeviceId

typealias NavigateClipDetail = (NamedDeviceId) -> Unit
typealias NavigateUrl = (String) -> Unit
/**
 * Choosing a child accepts a null id, while editing one always needs an id.
 */
typealias NavigateUseChild = (ChildProfileId?) -> Unit
typealias NavigateCreateChild = (ChildProfileId) -> Unit

/** Draws the screens of the product-detail flow; ProductDetailNavigationRoot supplies the navigation. */
interface ProductDetailNavigator {
    /**
     * Of the three screens, only the seat screen also takes a clip-detail callback.
     */
    @Composable
    fun showSeatProductDetail(
        dorraRixId: String,
        onBackClick: () -> Unit,
        onClipDetailClick: NavigateClipDetail,
        onLinkClicked: NavigateUrl,
        onAssignChildProfile: NavigateUseChild,
        onEditChildProfile: NavigateCreateChild,
    )

    /**
     * Keyed by a NamedDeviceId instead of a dorraRixId string, and it has no child-profile
     * callbacks.
     */
    @Composable
    fun showCalraZoDetail(namedDeviceId: NamedDeviceId, onLinkClicked: NavigateUrl, onBackClick: () -> Unit)

    @Composable
    fun showObsaRiaProductDetail(
        dorraRixId: String,
        onBackClick: () -> Unit,
        onLinkClicked: NavigateUrl,
        onAssignChildProfile: NavigateUseChild,
        onEditChildProfile: NavigateCreateChild,
    )
}
