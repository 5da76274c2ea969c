/*
 * Holds fixed composable lambdas for a wave scaffold. lambda3 hands the stored lambda2 to
 * ScaffoldWithWave as its content, and lambda1 draws a strip sized to the bar insets.
 */
package ui.common.singletons

import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import layout.Insets
import layout.barInsets
import layout.insetsHeight

object WaveSingletons {
    /**
     * Height comes from Insets.barInsets through insetsHeight. The colour is read from
     * ThemeColors.current.headerBackground() each time this composes.
     */
    val lambda1: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .insetsHeight(Insets.barInsets)
                .background(ThemeColors.current.headerBackground()),
        )
    }

    /**
     * Applies only paddingWithoutWave and leaves out wavePadding. With 24dp of paddingWithoutWave,
     * the button's top sits 24dp plus its own 16dp, so 40dp in.
     */
    val lambda2: @Composable ((BrandedToolbarContentPadding) -> Unit) = { brandedToolbarContentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(brandedToolbarContentPadding.paddingWithoutWave),
        ) {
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
     * Passes the stored lambda2, so the same instance is given on every composition.
     */
    val lambda3: @Composable (() -> Unit) = {
        ScaffoldWithWave(
            modifier = Modifier.fillMaxSize(),
            content = lambda2,
        )
    }
}
