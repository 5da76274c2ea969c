package evrero.player

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.defaults.ThemeColors
import app.player.toolbar.PlayerToolbar
import com.pelrano.selterix.feature.evrero.impl.R
import collections.persistent.c_2

/**
 * Top bar for the player screen; every user interaction is reported through onAction.
 */
internal class PlayerScreenBody(
    private val title: String?,
    private val onAction: (SceneAction) -> Unit,
    private val enabled: Boolean,
    private val menuItems: c_2<SoundEffect>,
    private val menuExpanded: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only null falls back to the default name; an empty title is shown as is.
        val displayTitle = title ?: stringResource(R.string.soothing_handle)
        // The container uses primary both at rest and when scrolled, so the bar keeps one colour
        // while scrolling. Title and icons use surface.
        val topbarColors = TopAppBarDefaults.topAppBarColors(
            titleContentColor = ThemeColors.current.surface(),
            navigationIconContentColor = ThemeColors.current.surface(),
            containerColor = ThemeColors.current.primary(),
            actionIconContentColor = ThemeColors.current.surface(),
            scrolledContainerColor = ThemeColors.current.primary(),
        )
        // Back presses are reported as GoBack rather than handled here.
        PlayerToolbar(
            title = displayTitle,
            isNavigationIconEnabled = true,
            colors = topbarColors,
            content = PlayerToolbarContent(
                onAction = onAction,
                enabled = enabled,
                menuItems = menuItems,
                menuExpanded = menuExpanded,
            ),
            onBackClick = {
                onAction(SceneAction.GoBack)
            },
        )
    }
}
