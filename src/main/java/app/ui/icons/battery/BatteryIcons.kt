/*
 * Exposes two battery icons as IconGroup extension properties. Each is a 40 by 24 vector from one
 * shared builder that varies only the name and fill colour, and each is built on first read and
 * reused after that.
 */
package app.ui.icons.battery

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconset.IconGroup

// Battery badges drawn over a dashboard card's corner: one plain battery-shaped block each.
private fun buildBattery(name: String, color: Color): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = 40.dp,
    defaultHeight = 24.dp,
    viewportWidth = 40f,
    viewportHeight = 24f,
).apply {
    path(fill = SolidColor(color)) {
        // Body rectangle, 30 by 16 units, from (4, 4) to (34, 20).
        moveTo(4f, 4f)
        lineTo(34f, 4f)
        lineTo(34f, 20f)
        lineTo(4f, 20f)
        close()
        // Terminal nub, 3 by 6 units at x 34 to 37, centred on the body's vertical midline at y
        // 12.
        moveTo(34f, 9f)
        lineTo(37f, 9f)
        lineTo(37f, 15f)
        lineTo(34f, 15f)
        close()
    }
}.build()

private val lazyBatteryEmpty = lazy { buildBattery("Battery.Empty", Color(0xFFD32F2F)) }
private val lazyBatteryLow = lazy { buildBattery("Battery.Low", Color(0xFFE8890C)) }

val IconGroup.BatteryEmpty: ImageVector by lazyBatteryEmpty
val IconGroup.BatteryLow: ImageVector by lazyBatteryLow
