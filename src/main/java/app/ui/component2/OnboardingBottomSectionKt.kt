/*
 * Builds the bottom block of an onboarding screen: a full-width action button above a
 * contact-support text, both on a padded panel with its own background color. Button presses go to
 * onButtonPress, and link taps in the support text are forwarded through onLinkClick. The outer
 * column takes the caller's modifier, while the inner column applies the background and padding.
 */
package app.ui.component2

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.support.renderContactSupportText

@Composable
fun OnboardingBottomSection(
    buttonText: String,
    onButtonPress: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    buttonType: ButtonState = ButtonState.NORMAL,
    elevation: Dp = 0.dp,
    backgroundColor: Color = ThemeColors.colors.surface,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is applied before the padding, so the panel color also fills the padded
        // margins around the button and text.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp + elevation),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LargeFilledActionButton(
                text = buttonText,
                onClick = onButtonPress,
                modifier = Modifier.fillMaxWidth(),
                state = buttonType
            )
            // isCentered = false keeps the support text start-aligned with the button, and its
            // 16dp top padding separates the two.
            renderContactSupportText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                isCentered = false,
                onLinkClick = onLinkClick
            )
        }
    }
}
