/*
 * Implements ProductDetailNavigator by rendering one composable detail screen per product kind,
 * each filling the available width. Callers pass plain ids and navigation callbacks. The navigator
 * converts each id into the form its screen expects and hands the callbacks through unchanged, so
 * any actual navigation happens in the lambdas the caller supplied.
 */
package productdetail.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calrazo.CalraZoDetailScreen
import app.dorrarix.SeatProductDetailScreen
import app.homeproduct.detail.ObsaRiaProductProductDetailScreen
import family.DorraRixId
import family.NamedDeviceId

class DefaultProductDetailNavigator: ProductDetailNavigator {

    /**
     * Wraps the raw id in DorraRixId and maps onBackClick to onBack and onClipDetailClick to
     * openClipDetail; of the three screens, only this one gets a clip-detail callback.
     */
    @Composable
    override fun showSeatProductDetail(
        dorraRixId: String,
        onBackClick: () -> Unit,
        onClipDetailClick: NavigateClipDetail,
        onLinkClicked: NavigateUrl,
        onAssignChildProfile: NavigateUseChild,
        onEditChildProfile: NavigateCreateChild,
    ) {
        SeatProductDetailScreen(
            dorraRixId = DorraRixId(dorraRixId),
            onBack = onBackClick,
            openUrl = onLinkClicked,
            openClipDetail = onClipDetailClick,
            onAssignChildProfile = onAssignChildProfile,
            onEditChildProfile = onEditChildProfile,
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Composable
    override fun showCalraZoDetail(
        namedDeviceId: NamedDeviceId,
        onLinkClicked: NavigateUrl,
        onBackClick: () -> Unit
    ) {
        // This screen takes the unwrapped id string, unlike the other two screens, which receive a
        // DorraRixId.
        CalraZoDetailScreen(
            modifier = Modifier.fillMaxWidth(),
            namedDeviceId = namedDeviceId.value,
            onLinkClicked = onLinkClicked,
            onNavigateUp = onBackClick
        )
    }

    @Composable
    override fun showObsaRiaProductDetail(
        dorraRixId: String,
        onBackClick: () -> Unit,
        onLinkClicked: NavigateUrl,
        onAssignChildProfile: NavigateUseChild,
        onEditChildProfile: NavigateCreateChild,
    ) {
        // Same id wrapping as the seat screen, but without a clip-detail callback.
        ObsaRiaProductProductDetailScreen(
            openUrl = onLinkClicked,
            dorraRixId = DorraRixId(dorraRixId),
            onBack = onBackClick,
            onAssignChildProfile = onAssignChildProfile,
            onEditChildProfile = onEditChildProfile,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
