/*
 * Builds the player screen's top app bar by picking a title, setting theme colors and filling the
 * action slot with PlayerToolbarContent, while the navigation icon sends GoBack. Every user event
 * leaves through the single onAction callback, so the screen's owner decides what each SceneAction
 * does.
 */
package evrero.player

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.defaults.ThemeColors
import app.player.toolbar.PlayerToolbar
import com.pelrano.selterix.feature.evrero.impl.R
import app.ui.menu.MenuEntry
import kotlinx.collections.immutable.ImmutableList

internal class PlayerScreenBody(
    private val title: String?,
    private val onAction: (SceneAction) -> Unit,
    private val enabled: Boolean,
    private val menuItems: ImmutableList<MenuEntry>,
    private val menuExpanded: Boolean,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Only a null title falls back to the string resource; an empty title is shown as is.
        val displayTitle = title ?: stringResource(R.string.soothing_handle)
        // The container and scrolled container both use primary, so the bar keeps its color on
        // scroll, and all content uses surface.
        val topbarColors = TopAppBarDefaults.topAppBarColors(
            titleContentColor = ThemeColors.current.surface,
            navigationIconContentColor = ThemeColors.current.surface,
            containerColor = ThemeColors.current.primary,
            actionIconContentColor = ThemeColors.current.surface,
            scrolledContainerColor = ThemeColors.current.primary,
        )
        PlayerToolbar(
            title = displayTitle,
            showNavigationIcon = true,
            colors = topbarColors,
            actions = {
                PlayerToolbarContent(
                onAction = onAction,
                enabled = enabled,
                menuItems = menuItems,
                menuExpanded = menuExpanded,
                )(this)
            },
            onNavigationClick = {
                onAction(SceneAction.GoBack)
            },
        )
    }
}
