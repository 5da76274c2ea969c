/*
 * Draws a card whose header row always shows caller-supplied title content beside an arrow button,
 * and whose body appears only while the expanded flag is true. The card keeps no expansion state:
 * the button only reports clicks through the callback, so the caller must flip the flag and pass
 * it back for anything to change. The arrow's rotation and the card's height both animate from
 * that one flag.
 */
package app.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.icons4.Icons
import app.icons4.ExpandArrow

/** 可折叠卡片可组合函数 可根据 [expanded] 状态展开或折叠，并显示 [titleContent] 作为标题，以及 [collapsibleContent] 作为折叠内容。
 *
 * @param expanded 卡片是否处于展开状态
 * @param onExpandClick 点击展开按钮时的回调
 * @param titleContent 标题区域的可组合内容
 * @param collapsibleContent 折叠内容区域的可组合内容
 * @param modifier 可组合的修饰符 */
@Composable
fun CollapsibleCard(
    expanded: Boolean,
    onExpandClick: () -> Unit,
    titleContent: @Composable () -> Unit,
    collapsibleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turns the arrow half a turn, 0 degrees when collapsed and 180 when expanded, easing between
    // them whenever the flag changes.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "arrow-rotation",
    )
    // The size animation is applied after the clip and background but before the padding, so the
    // rounded surface grows and shrinks smoothly as the body appears or disappears.
    Column(
        modifier =
            modifier
                .clip(ThemeColors.shapes.card)
                .background(ThemeColors.colors.surface)
                .animateContentSize()
                .padding(vertical = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all the width the 40 dp button leaves free, so a long
            // title cannot push the arrow out of the row.
            Box(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
                titleContent()
            }
            IconButton(
                onClick = onExpandClick,
                modifier = Modifier.size(40.dp),
            ) {
                Icon(
                    imageVector = Icons.ExpandArrow,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer(rotationZ = arrowRotation),
                    tint = ThemeColors.colors.primary,
                )
            }
        }
        // When collapsed, the body leaves composition entirely, so any state it remembers is lost
        // each time the card closes.
        if (expanded) {
            Box(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp)) {
                collapsibleContent()
            }
        }
    }
}
