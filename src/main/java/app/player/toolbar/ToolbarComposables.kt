/*
 * Holds ready-made composable lambdas: one lays out a titled PlayerToolbar inside a 300 dp wide
 * centred column, and one renders nothing.
 */
package app.player.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ToolbarComposables {

    private val titledContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(300.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlayerToolbar(title = "Title", true)
        }
    }

    /**
     * Its RowScope receiver lets it fill a row content slot that must be supplied but should stay
     * empty.
     */
    val emptyContentLambda: @Composable RowScope.() -> Unit = {}
}
