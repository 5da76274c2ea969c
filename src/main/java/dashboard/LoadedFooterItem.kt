/*
 * Wraps one devices section as a full-width, animated lazy-list item. DevicesSectionComposable
 * draws the section and gets onAction directly, so it sends its actions to the host as they are.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoadedFooterItem(
    private val devicesSection: DashboardScreenState.DevicesSection,
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun LazyItemScope.content() {
        DevicesSectionComposable(
            section = devicesSection,
            onAction = onAction,
            modifier = Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }
}
