/*
 * Holds fixed composable lambdas that assemble one screen: lambda7 passes lambda4 as the
 * navigation icon, lambda5 as the actions and lambda6 as the body to ScaffoldWithBrandedToolbar.
 * Because they are vals in an object, each slot gets the same lambda instance on every
 * composition.
 */
package ui.common.singletons

import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.toolbar.NavigationBackButtonIcon
import androidx.compose.foundation.layout.RowScope

object BrandedToolbarSingletons {
    val lambda1: @Composable (() -> Unit) = { }

    val lambda2: @Composable (RowScope.() -> Unit) = { }

    val lambda3: @Composable (() -> Unit) = { }

    /**
     * Back icon with an empty click handler, so tapping it does nothing.
     */
    val lambda4: @Composable (() -> Unit) = {
        NavigationBackButtonIcon {
        }
    }

    val lambda5: @Composable (RowScope.() -> Unit) = { }

    /**
     * Stacks paddingWithoutWave and then wavePadding, so the two insets add up: 24dp from the
     * first plus 40dp from the second puts the box content 64dp from that edge.
     */
    val lambda6: @Composable ((BrandedToolbarContentPadding) -> Unit) = { brandedToolbarContentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(brandedToolbarContentPadding.paddingWithoutWave)
                .padding(brandedToolbarContentPadding.wavePadding),
        ) {
            // Full-width button inset 16dp on each side, 16dp above and 8dp below, with a no-op
            // click.
            LargeFilledActionButton(
                text = "button",
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
            )
        }
    }

    /**
     * Reads lambda4 to lambda6 only when this body runs, by which point the object has initialized
     * them.
     */
    val lambda7: @Composable (() -> Unit) = {
        ScaffoldWithBrandedToolbar(
            title = "ScaffoldWithToolbar",
            modifier = Modifier.fillMaxSize(),
            navigationIcon = lambda4,
            actions = BrandedToolbarSingletons.lambda5,
            content = lambda6,
        )
    }
}
