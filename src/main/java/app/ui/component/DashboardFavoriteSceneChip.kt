/*
 * Renders a tappable pill for one scene, made of an icon and a one-line name on a colored
 * background. Colors come from two flags, and disabled overrides emphasized. A tap plays haptic
 * feedback, sets a local pressed flag and calls the caller's handler. That flag swaps the icon for
 * a check mark, and an effect keyed on it clears it after 1.5 seconds. The flag is remembered per
 * scene id, so a different scene starts unchecked.
 */
package app.ui.component

import android.view.HapticFeedbackConstants
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.defaults.ThemeColors
import app.format3.mapIconType
import app.icons4.Icons
import app.icons4.CheckCircle
import scenes.sceneNameRes
import evrero.EvreRoScene

/** 仪表盘收藏场景芯片
 *
 * @param scene 要显示的场景
 * @param onClick 点击芯片时触发
 * @param enabled 芯片是否可点击
 * @param emphasized 芯片是否需要强调显示
 * @param modifier 修饰符 */
@Composable
fun DashboardFavoriteSceneChip(
    scene: EvreRoScene,
    onClick: () -> Unit,
    enabled: Boolean,
    emphasized: Boolean,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    // Disabled wins: with enabled false and emphasized true, the container still gets the disabled
    // color.
    val containerColor = if (!enabled) {
        ThemeColors.colors.disabledContainer
    } else {
        if (emphasized) {
            ThemeColors.colors.primary
        } else {
            ThemeColors.colors.surface
        }
    }
    // The icon tint ignores emphasized; only the label changes, switching to onPrimary on the
    // primary fill.
    val contentColor = if (!enabled) ThemeColors.colors.disabledContent else ThemeColors.colors.iconTint
    val labelColor = if (!enabled) {
        ThemeColors.colors.disabledContent
    } else {
        if (emphasized) {
            ThemeColors.colors.onPrimary
        } else {
            ThemeColors.colors.onSurface
        }
    }
    // 点击后短暂显示勾选图标，场景变化时重置
    var pressed by remember(scene.sceneId) { mutableStateOf(false) }
    // The effect restarts whenever pressed changes. Setting it true starts a 1500 ms wait, and the
    // reset to false relaunches the effect, which then does nothing. A second tap during the wait
    // leaves pressed true, so the timer is not restarted.
    LaunchedEffect(pressed) {
        if (pressed) {
            delay(1500L)
            pressed = false
        }
    }
    // Custom scenes show their stored name, while predefined ones resolve a string resource.
    val name = when (val type = scene.type) {
        is EvreRoScene.SceneType.CustomType -> type.name
        is EvreRoScene.SceneType.PredefinedType -> stringResource(type.sceneNameRes())
    }
    // With enabled false, taps are ignored, so the haptics, the check mark and the handler never
    // fire.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(containerColor)
            .clickable(
                enabled = enabled,
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.GESTURE_START)
                    pressed = true
                    onClick()
                },
            )
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fades between the scene icon and the check mark each time pressed flips, in both
        // directions.
        Crossfade(targetState = pressed, label = "Icon crossfade") { showCheck ->
            Icon(
                modifier = Modifier.size(32.dp),
                imageVector = if (showCheck) {
                    Icons.CheckCircle
                } else {
                    scene.icon.mapIconType()
                },
                contentDescription = null,
                tint = contentColor,
            )
        }
        // The name fills the rest of the row, and a long name is cut to one line with an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            text = name,
            color = labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.label,
        )
    }
}
