/*
 * Shows the add-product card as a lazy-list item that animates when it is placed; a tap sends
 * Action.AddProduct with a null argument through onAction.
 */
package dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.AddProductDashboardCard

class DevicesSectionItem(private val onAction: (Action) -> Unit) {
    @Composable
    fun LazyItemScope.content() {
        AddProductDashboardCard(
            modifier = Modifier.animateItem(),
            onAddClick = { onDevicesClick(onAction) }
        )
    }

    private fun onDevicesClick(onAction: (Action) -> Unit) {
        onAction(Action.AddProduct(null))
    }
}
