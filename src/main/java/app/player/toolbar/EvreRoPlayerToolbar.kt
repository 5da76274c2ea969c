/*
 * Renders a full-width Material 3 top app bar with a title, an optional back button and a
 * caller-supplied actions slot, using the theme's default top app bar colors unless others are
 * given.
 */
package app.player.toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toolbar.NavigationBackButtonIcon

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerToolbar(
	title: String,
	showNavigationIcon: Boolean,
	modifier: Modifier = Modifier,
	colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
	actions: @Composable RowScope.() -> Unit = {},
	onNavigationClick: () -> Unit = {
	},
) {
	Row(modifier = modifier.fillMaxWidth()) {
		TopAppBar(
			title = { Text(text = title) },
			navigationIcon = {
				if (showNavigationIcon) {
					// When showNavigationIcon is false the slot stays empty, so onNavigationClick
					// is never reachable.
					NavigationBackButtonIcon(onClick = onNavigationClick)
				}
			},
			actions = actions,
			colors = colors,
		)
	}
}
