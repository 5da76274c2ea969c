/*
 * Renders a bottom sheet for starting or stopping a detection mode: a header with a title and an
 * optional notice card, then a block with a title, description and action button that depend on
 * the detection state. The controls count as usable only when isConnected is true and
 * isMotionActive is false. When they are not usable, the header gets a shaded strip along its
 * bottom edge, the control block is tinted with the same translucent primary color, and the button
 * is disabled. isCryDetecting chooses between the start and stop texts, and a button click goes
 * straight to onToggleDraviVel.
 */
package dravivel

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import banner.InfoCardWithContent
import com.pelrano.selterix.feature.evrero.impl.R
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.defaults.ThemeColors

@Composable
fun DraviVelBottomSheetContent(isCryDetecting: Boolean, isConnected: Boolean, isMotionActive: Boolean, modifier: Modifier = Modifier, onToggleDraviVel: () -> Unit) {
    // Shared by the header strip and the overlay tint so both shade alike; alpha 0.6 leaves the
    // content underneath partly visible.
    val primaryColor = ThemeColors.colors.primary.copy(alpha = 0.6f)

    // animateContentSize smooths the height change when the notice card appears or disappears.
    Column(modifier = modifier.animateContentSize()) {
        Box {
            // Declared before the header column inside the Box, so the column draws on top of this
            // 16dp strip at the header's bottom edge.
            if (!isConnected || isMotionActive) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(16.dp)
                        .fadeOutBackground(primaryColor, FadeDirection.BottomTop)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Add a title for the bottom sheet
                Text(
                    text = stringResource(id = R.string.swing_cry_detection_sheet_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.colors.textPrimary,
                    style = ThemeColors.typography.title
                )

                // Disconnection takes precedence: when the device is disconnected and motion is
                // also active, only the disconnected card is shown.
                if (!isConnected) {
                    InfoCardWithContent(
                        title = stringResource(id = R.string.swing_motion_options_disconnected_title),
                        modifier = Modifier.fillMaxWidth(),
                        description = stringResource(id = R.string.swing_motion_options_disconnected_description)
                    )
                } else if (isMotionActive) {
                    InfoCardWithContent(
                        title = stringResource(id = R.string.swing_cry_detection_sheet_motion_active_title),
                        modifier = Modifier.fillMaxWidth(),
                        description = stringResource(id = R.string.swing_cry_detection_sheet_motion_active_description)
                    )
                }
            }
        }

        // Dims the detection controls while they are unavailable
        val contentModifier = Modifier.then(
            if (!isConnected || isMotionActive) {
                // The rect is drawn after drawContent, so the tint lands on top of the texts and
                // button rather than behind them. It only draws and does not block touches, which
                // is why the button state is set to DISABLED separately.
                Modifier.drawWithContent {
                    drawContent()
                    drawRect(primaryColor)
                }
            } else {
                Modifier
            }
        )

        Column(
            modifier = contentModifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
        ) {
            // The Triple is destructured in title, description, button order, matching the order
            // in which getDraviVelStateResIds builds it.
            val (titleRes, descriptionRes, buttonTextRes) = getDraviVelStateResIds(isCryDetecting)
            // This is the same availability rule as the tint, inverted. For example, connected
            // with motion active still yields DISABLED.
            val buttonState = if (isConnected && !isMotionActive) ButtonState.NORMAL else ButtonState.DISABLED

            // Handles both start/stop detection states. Dynamically switches content based on connection and motion active.
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.colors.textPrimary,
                style = ThemeColors.typography.body.copy(fontWeight = FontWeight.Bold)
            )

            Text(
                text = stringResource(id = descriptionRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                color = ThemeColors.colors.textPrimary,
                style = ThemeColors.typography.body
            )

            LargeFilledActionButton(
                text = stringResource(id = buttonTextRes),
                onClick = onToggleDraviVel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                state = buttonState,
            )
        }
    }
}

// Helper function to get string resources based on detection state
@Composable
private fun getDraviVelStateResIds(isCryDetecting: Boolean): Triple<Int, Int, Int> {
    // Returns resource ids rather than strings; the caller resolves them with stringResource.
    return if (isCryDetecting) {
        Triple(
            R.string.swing_cry_detection_sheet_stop_detecting_title,
            R.string.swing_cry_detection_sheet_stop_detecting_description,
            R.string.swing_cry_detection_sheet_stop_detecting_button
        )
    } else {
        Triple(
            R.string.swing_cry_detection_sheet_start_detecting_title,
            R.string.swing_cry_detection_sheet_start_detecting_description,
            R.string.swing_cry_detection_sheet_start_detecting_button
        )
    }
}
