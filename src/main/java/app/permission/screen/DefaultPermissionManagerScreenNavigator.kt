/*
 * Renders the permissions screen through the shared ContentRenderer contract, passing the list
 * state, link handler and optional callbacks straight to PermissionsScreen.
 */
package app.permission.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prerequisites3.ContentRenderer
import app.prerequisites3.ListState

class DefaultPermissionManagerScreenNavigator(): ContentRenderer{
    @Composable
    override fun render(
        modifier: Modifier,
        state: ListState,
        openLink: (String) -> Unit,
        close: (() -> Unit)?,
        cancel: (() -> Unit)?,
    ) {
        // close is wired to back and cancel to dismiss; either may be null.
        PermissionsScreen(
            requirements = state,
            onLinkClick = openLink,
            modifier = modifier,
            onBack = close,
            onDismiss = cancel
        )
    }
}
