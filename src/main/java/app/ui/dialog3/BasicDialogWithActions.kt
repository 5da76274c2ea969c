/*
 * Builds a themed Material 3 dialog. The public composable wraps BasicAlertDialog in a full-width
 * Surface, taking its shape and background color from ThemeColors, and passes the caller's title,
 * content, message and button slots to a private column layout. That layout stacks the slots from
 * top to bottom with 24 dp side insets and places the buttons in a wrapping row aligned to the end
 * edge. Dismiss requests go straight to the caller's onDismissRequest, so the caller decides
 * whether the dialog closes.
 */
package app.ui.dialog3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.defaults.ThemeColors

/**
 * Lays out the dialog's optional title, its content, an optional message and the action buttons.
 */
@Composable
private fun BaseDialogContent(
    actionButtons: @Composable FlowRowScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            // The title slot gets the dialog title text style and content color from ThemeColors
            // through composition locals, so a plain Text inside it picks them up without its own
            // styling.
            CompositionLocalProvider(
                LocalTextStyle provides ThemeColors.typography.dialogTitle,
                LocalContentColor provides ThemeColors.colors.dialogTitle
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    contentAlignment = Alignment.TopStart
                ) { title() }
            }
        }
        // Top padding drops from 24 dp to 16 dp when a title is present, because the title box
        // already has 24 dp above it. Without a title, the content carries the full top inset.
        Box(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = if (title == null) 24.dp else 16.dp,
                    end = 24.dp,
                )
                .fillMaxWidth()
        ) {
            content()
        }
        if (message != null) {
            // weight(1f, false) lets the message take at most the column's leftover height without
            // forcing it to fill that space. This box has only top padding, so any side inset must
            // come from the message itself.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .weight(1f, false),
                contentAlignment = Alignment.TopStart
            ) { message() }
        }
        // When the buttons don't fit on one line they wrap onto new rows, and Arrangement.End
        // pushes each row to the end edge. The 24 dp padding surrounds the whole button area.
        FlowRow(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            actionButtons()
        }
    }
}

/**
 * create a basic dialog with actions
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicDialogWithActions(
    onDismissRequest: () -> Unit,
    actionButtons: @Composable FlowRowScope.() -> Unit,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    shape: Shape = ThemeColors.shapes.dialog,
    title: (@Composable () -> Unit)? = null,
    message: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = properties,
    ) {
        // wrapContentHeight lets the surface take the column's measured height instead of
        // stretching to the height the dialog allows.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = shape,
            color = ThemeColors.colors.dialogBackground,
        ) {
            BaseDialogContent(
                modifier = Modifier.fillMaxWidth(),
                actionButtons = actionButtons,
                title = title,
                message = message,
                content = content
            )
        }
    }
}
