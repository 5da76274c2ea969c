package app.permission.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prerequisites3.ContentRenderer
import app.prerequisites3.ListState

/**
 * Implements ContentRenderer by forwarding every argument unchanged to PermissionsScreen; the
 * nullable back and settings callbacks pass through as given, including null.
 */
class DefaultPermissionManagerScreenNavigator(): ContentRenderer{
    @Composable
    override fun PermissionsScreenEntry(
        modifier: Modifier,
        requirements: ListState,
        onLinkClick: (String) -> Unit,
        onBackClick: (() -> Unit)?,
        onSettingsClick: (() -> Unit)?,
    ) {
        PermissionsScreen(
            requirements = requirements,
            onLinkClick = onLinkClick,
            modifier = modifier,
            onBackClick = onBackClick,
            onSettingsClick = onSettingsClick
        )
    }
}
