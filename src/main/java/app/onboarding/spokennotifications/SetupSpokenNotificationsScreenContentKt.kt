/*
 * Renders the onboarding step where the user switches spoken notifications on or off and then
 * continues. The public composable places a header, the switch content and a footer inside a
 * branded scaffold. Every interaction (toggling, pressing continue, clicking a link) leaves as a
 * SpokenNotificationAction through the one actionsHandler callback, and what is shown comes from
 * the parameters. isChecked sets the switch position, which label is highlighted and the header's
 * animation target. isLoading disables the switch and puts the continue button into its loading
 * state.
 */
package app.onboarding.spokennotifications

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component2.ContentWithDynamicHeader
import app.ui.component2.OnboardingBottomSection
import ui.common.singletons.ScaffoldWithBrandedToolbar
import com.pelrano.selterix.R
import actionbutton.ButtonState
import java.util.Locale

@Composable
fun SetupSpokenNotificationsScreenContent(
    isChecked: Boolean,
    isLoading: Boolean,
    actionsHandler: (SpokenNotificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The toolbar title is an empty string, and the padding the scaffold hands in is applied
    // around the whole header, content and footer layout. The dynamic header slot is empty and its
    // maximum height is Dp.Infinity, so only the header, content and footer slots supply content.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
    ) { contentPadding ->
        ContentWithDynamicHeader(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding.combinedPadding()),
            dynamicHeader = {},
            maxHeaderHeight = Dp.Infinity,
            header = {
                Header(
                    showHeader = isChecked,
                    modifier = Modifier
                        .padding(
                            start = 40.dp,
                            top = 32.dp,
                            end = 40.dp,
                        ),
                )
            },
            content = {
                Content(
                    isChecked = isChecked,
                    isLoading = isLoading,
                    actionsHandler = actionsHandler,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 32.dp,
                        )
                )
            },
            footer = {
                Footer(
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = isLoading,
                    actionsHandler = actionsHandler,
                )
            },
        )
    }
}

/**
 * Stacks the switch row above a centered title and description, centered as a group within the
 * column.
 */
@Composable
private fun Content(
    isChecked: Boolean,
    isLoading: Boolean,
    actionsHandler: (SpokenNotificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The switch row comes first, so the title and description follow it with 32dp and 16dp of
        // top padding respectively.
        SpokenNotificationsSwitch(
            isChecked = isChecked,
            isLoading = isLoading,
            actionsHandler = actionsHandler,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.setup_spoken_notification_title),
            color = ThemeColors.colorScheme.textPrimary,
            style = ThemeColors.typography.headline,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 32.dp),
        )
        Text(
            text = stringResource(R.string.setup_spoken_notification_description),
            color = ThemeColors.colorScheme.textSecondary,
            style = ThemeColors.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

/**
 * Places the Switch between an off label and an on label. Exactly one label gets a highlight
 * color. When isChecked is false, the off label uses switchOffHighlight and the on label uses
 * textSecondary. When it is true, the colors swap and the on label uses switchOnHighlight.
 */
@Composable
private fun SpokenNotificationsSwitch(
    isChecked: Boolean,
    isLoading: Boolean,
    actionsHandler: (SpokenNotificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Uppercasing with Locale.ROOT makes the result independent of the device's default
        // locale's casing rules.
        Text(
            text = stringResource(R.string.setup_spoken_notification_switch_off).uppercase(Locale.ROOT),
            color = if (isChecked) ThemeColors.colorScheme.textSecondary else ThemeColors.colorScheme.switchOffHighlight,
            style = ThemeColors.typography.headline,
            textAlign = TextAlign.Center,
        )
        // The switch never flips itself. It reports the requested value in CheckSpokenNotification
        // and only shows the isChecked passed back in, so it moves once the caller updates that
        // state. It is disabled while isLoading is true, so no toggle can be sent during loading.
        Switch(
            modifier = Modifier.padding(horizontal = 16.dp),
            checked = isChecked,
            onCheckedChange = { actionsHandler(SpokenNotificationAction.CheckSpokenNotification(it)) },
            enabled = !isLoading,
        )
        Text(
            text = stringResource(R.string.setup_spoken_notification_switch_on).uppercase(Locale.ROOT),
            color = if (isChecked) ThemeColors.colorScheme.switchOnHighlight else ThemeColors.colorScheme.textSecondary,
            style = ThemeColors.typography.headline,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Cross-fades between states keyed on showHeader, which the caller passes as the switch value.
 * fadeIn and fadeOut run together, so the old and new states overlap during the transition.
 */
@Composable
private fun Header(
    showHeader: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedContent(
            targetState = showHeader,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "SpokenNotificationHeader",
        ) {
        }
    }
}

/**
 * A continue press sends Continue, and a link click forwards its URI wrapped in OpenUri. While
 * isLoading is true the button is given ButtonState.LOADING, otherwise NORMAL.
 */
@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    actionsHandler: (SpokenNotificationAction) -> Unit,
) {
    OnboardingBottomSection(
        modifier = modifier,
        buttonText = stringResource(R.string.continue_button),
        onButtonPress = { actionsHandler(SpokenNotificationAction.Continue) },
        onLinkClick = { uri -> actionsHandler(SpokenNotificationAction.OpenUri(uri)) },
        buttonType = if (isLoading) ButtonState.LOADING else ButtonState.NORMAL,
    )
}
