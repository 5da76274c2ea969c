/*
 * Shows a DashboardCard and, depending on the given LevelState, layers a battery icon over its
 * top-end corner.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import iconset.IconGroup
import app.ui.icons.battery.BatteryEmpty
import app.ui.icons.battery.BatteryLow

@Composable
fun DashboardCardWithBattery(
    onClick: () -> Unit,
    batteryStatus: LevelState,
    modifier: Modifier = Modifier,
    colors: DashboardCardColors = DashboardCardDefaults.dashboardCardColors(),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // 배터리가 비었거나 부족할 때만 아이콘을 표시합니다.
    val batteryIconVector = when(batteryStatus) {
        LevelState.EMPTY -> IconGroup.BatteryEmpty
        LevelState.LOW -> IconGroup.BatteryLow
        else -> null
    }

    // Box draws its children in order, so the icon drawn after the card sits on top of it.
    Box(modifier = modifier.wrapContentSize()) {
        // The caller's modifier goes on the Box, not on the card, so caller sizing applies to the
        // whole stack.
        DashboardCard(
            onClick,
            modifier = Modifier.wrapContentSize(),
            colors = colors,
            enabled = enabled,
            content
        )
        // When no icon was chosen, nothing is drawn. DashboardCard pads its top and end by 4dp
        // outside its clipped shape, so this 40 by 24 dp icon overlaps past the card's corner.
        batteryIconVector?.let { v ->
            Image(
                v,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp, 24.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
