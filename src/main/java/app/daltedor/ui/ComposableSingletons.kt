/*
 * Holds fixed composable lambdas so each is built once and shared. They are the checked-state
 * badge used as AnimatedVisibility content by SeatPrimaryChecklistSelectableCard, and two sample
 * cards, one unchecked and one checked.
 */
package app.daltedor.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.checkmarkIcon
import iconset.BluetoothState
import app.resources2.ImageResource
import app.resources2.LocalizedString
import app.defaults.ThemeColors

object ComposableSingletons {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight to AnimatedVisibility as
     * its content. The 40dp size matches the caller's 40dp badge slot. The background is applied
     * before the padding, so the circle fills all 40dp and the 11dp padding shrinks only the icon,
     * to 18dp.
     */
    val lambda1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            BluetoothState.checkmarkIcon,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .background(
                    ThemeColors.colors.primary,
                    CircleShape,
                )
                .padding(11.dp),
            tint = ThemeColors.colors.onPrimary,
        )
    }

    /**
     * Renders a 200dp-wide card in the unchecked state with a no-op toggle, so clicks change
     * nothing.
     */
    private val lambda2: @Composable (() -> Unit) = @Composable {
        SeatPrimaryChecklistSelectableCard(
            text = LocalizedString(
                en = "Tether"
            ),
            image = ImageResource(
                "x"
            ),
            checked = false,
            onToggle = { },
            modifier = Modifier.width(200.dp),
        )
    }

    /**
     * Same layout in the checked state, which shows the primary-colored label, the selection
     * border and the badge.
     */
    private val lambda3: @Composable (() -> Unit) = @Composable {
        SeatPrimaryChecklistSelectableCard(
            text = LocalizedString(
                en = "Base with a Load Leg and Side Impact"
            ),
            image = ImageResource(
                "x"
            ),
            checked = true,
            onToggle = { },
            modifier = Modifier.width(200.dp),
        )
    }
}
