/*
 * Renders the editable detail screen for a CalraZo device: a toolbar, a scrolling form, connection
 * and remove buttons, and a support line. The screen keeps no state of its own apart from scroll
 * position and a countdown. Everything it shows comes from CalraZoDetailState, and every user
 * event goes out through the single handler as a CalraZoAction. submittingState picks the mode of
 * each input field. ActionsLayout picks its buttons from the device type and the connection state,
 * and TemporarilyDisconnectAction adds a reconnect button with a countdown while the connection is
 * waiting.
 */
package app.calrazo

import actionbutton.ActionButtonDefaults
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calrazo.CalraZoDetailState.ConnectionState
import app.calrazo.CalraZoDetailState.SubmitState
import app.defaults.ThemeColors
import app.toolbar.NavigationBackButtonIcon
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.ui.support.renderContactSupportText
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import app.heightpicker.TextInputFieldDefaults
import com.pelrano.selterix.R
import countdown.rememberCountdownTimer
import app.extension.formatMinutesSeconds
import ui.common.singletons.ScaffoldWithBrandedToolbar

@Composable
internal fun CalraZoDetailScreenContent(
    state: CalraZoDetailState,
    modifier: Modifier = Modifier,
    handler: (CalraZoAction) -> Unit,
) {
    // Only InputValidationError puts the name field into ERROR. Submitting and SubmitSuccessful
    // make it READ_ONLY, so it cannot be edited while a submit is running or after one succeeds.
    // Idle and SubmitFailed leave it editable. The when has no else branch, so a new SubmitState
    // value will not compile until it is mapped here.
    val nameState = when (state.submittingState) {
        SubmitState.Idle -> InputFieldState.NORMAL
        SubmitState.InputValidationError -> InputFieldState.ERROR
        SubmitState.Submitting -> InputFieldState.READ_ONLY
        SubmitState.SubmitSuccessful -> InputFieldState.READ_ONLY
        SubmitState.SubmitFailed -> InputFieldState.NORMAL
    }

    // This mirrors the name mapping except for InputValidationError, which stays NORMAL. For
    // example, a validation error gives the name field ERROR and the car description field NORMAL,
    // so the error is shown on the name field only.
    val carDescState = when (state.submittingState) {
        SubmitState.Idle -> InputFieldState.NORMAL
        SubmitState.InputValidationError -> InputFieldState.NORMAL
        SubmitState.Submitting -> InputFieldState.READ_ONLY
        SubmitState.SubmitSuccessful -> InputFieldState.READ_ONLY
        SubmitState.SubmitFailed -> InputFieldState.NORMAL
    }

    // The back icon and the save text each send one fixed action through the handler. No
    // validation or navigation happens in this function, so any change in their behaviour belongs
    // to whoever handles those actions.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.device_generic_name),
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = { handler(CalraZoAction.Confirm) }
            )
        },
        actions = {
            BasicText(
                text = AnnotatedString(stringResource(R.string.save)),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable { handler(CalraZoAction.Retry) },
                style = ThemeColors.typography.button.copy(color = ThemeColors.colors.onToolbar)
            )
        },
        content = { paddingValue ->
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .navigationBarsPadding()
                    .imePadding()
            ) {
                // weight(1f) gives the form all the height left after ActionsLayout and the
                // support text. The buttons therefore stay at the bottom while only the form
                // scrolls. The Box lets the fade overlay below be drawn on top of the scrolled
                // column.
                Box(modifier = Modifier.weight(1f)) {
                    // The padding is placed after verticalScroll, so it becomes part of the
                    // scrolled content and scrolls with it instead of shrinking the viewport.
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(paddingValue.paddingWithoutWave)
                    ) {
                        // The title is capped at one line with an ellipsis, while the description
                        // below wraps freely.
                        Text(
                            text = stringResource(R.string.personalize_device_title),
                            color = ThemeColors.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeColors.typography.title
                        )

                        Text(
                            text = stringResource(R.string.personalize_device_description),
                            modifier = Modifier.padding(top = 8.dp),
                            color = ThemeColors.colors.textSecondary,
                            style = ThemeColors.typography.body
                        )

                        // The field is controlled: its text always comes from state.name, and each
                        // change is only sent as EditName. The field shows the new text only after
                        // state returns with it.
                        TextInputField(
                            state = nameState,
                            value = state.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            label = stringResource(R.string.personalize_device_device_name),
                            placeholder = stringResource(R.string.personalize_device_enter_device_name),
                            colors = TextInputFieldDefaults.textInputFieldColors(),
                            onValueChange = { name ->
                                handler(CalraZoAction.EditAction.EditName(name))
                            }
                        )

                        // The car description field exists only for SS3 devices. A null
                        // carDescription is shown as an empty field, and edits are sent as
                        // EditCarDescription.
                        if(state.type == CalraZoType.SS3) {
                            TextInputField(
                                state = carDescState,
                                value = state.carDescription ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                label = stringResource(R.string.device_setup_car_description),
                                placeholder = stringResource(R.string.personalize_device_ss3_car_description_description),
                                colors = TextInputFieldDefaults.textInputFieldColors(),
                                onValueChange = { carDescription ->
                                    handler(CalraZoAction.EditAction.EditCarDescription(carDescription))
                                }
                            )
                        }
                    }

                    // Fades out the bottom edge of the scrollable content
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(24.dp)
                            .fadeOutBackground(ThemeColors.colors.background, FadeDirection.BottomTop)
                    )
                }

                // ActionsLayout only exposes three callbacks. The action each one sends is fixed
                // here, so the buttons stay free of CalraZoAction.
                ActionsLayout(
                    type = state.type,
                    connectionState = state.calraZoConnection,
                    onDisconnect = {
                        handler(CalraZoAction.NavigateBack)
                    },
                    onRemove = {
                        handler(CalraZoAction.Submit)
                    },
                    onConnect = {
                        // Here, we call Delete action.
                        handler(CalraZoAction.Delete)
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                // A tapped link's url is handed to the handler as OpenBrowser; nothing is opened
                // directly from this screen.
                renderContactSupportText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    isCentered = false,
                    onLinkClick = { url ->
                        handler(CalraZoAction.OpenBrowser(url))
                    },
                )
            }
        },
    )
}

/**
 * type is nullable. A null type, or any type other than SS3, skips the connection buttons, leaving
 * only the remove button.
 */
@Composable
private fun ActionsLayout(
    type: CalraZoType?,
    connectionState: ConnectionState,
    onDisconnect: () -> Unit,
    onRemove: () -> Unit,
    onConnect: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        if (type == CalraZoType.SS3) {
            // Animate only when the kind of state changes,
            // not when values inside the same state change
            AnimatedContent(
                targetState = connectionState,
                contentKey = { it::class }
            ) { state ->
                when (state) {
                    is ConnectionState.Connected -> {
                        // A Connected state shows the disconnect button, with bottom padding that
                        // separates it from the remove button.
                        LargeFilledActionButton(
                            text = stringResource(R.string.chest_clip_detail_disconnect),
                            onClick = onDisconnect,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                        )
                    }

                    is ConnectionState.Waiting -> {
                        // Only Waiting carries data. Its delayMillis seeds the countdown, and the
                        // connect button calls onConnect.
                        TemporarilyDisconnectAction(
                            delayMillis = state.delayMillis,
                            onConnect = onConnect,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // These three states add nothing, so only the remove button remains visible.
                    ConnectionState.Connecting,
                    ConnectionState.Disconnected,
                    ConnectionState.Unknown -> {
                        // Nothing extra to show
                    }
                }
            }
        }

        // The remove button is shown for every type and every connection state. It is styled with
        // the error colour for both text and border.
        LargeOutlinedActionButton(
            text = stringResource(R.string.chest_clip_detail_remove),
            onClick = onRemove,
            colors = ActionButtonDefaults.tintedOutlinedButtonColors(
                contentColor = ThemeColors.colors.error,
                borderColor = ThemeColors.colors.error
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows a connect button with a reconnect countdown underneath, used while the connection state is
 * Waiting.
 */
@Composable
private fun TemporarilyDisconnectAction(
    delayMillis: Long,
    onConnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The countdown is read through a delegated property, so each change of remainingSeconds
    // recomposes only this function's content.
    val remainingSeconds by rememberCountdownTimer(delayMillis)
    Column(modifier = modifier.padding(top = 6.dp)) {
        // The connect button has no enabled flag tied to the countdown.
        LargeFilledActionButton(
            text = stringResource(R.string.chest_clip_detail_connect),
            onClick = onConnect,
            modifier = Modifier.fillMaxWidth()
        )
        // The remaining time is inserted into the string resource through formatMinutesSeconds,
        // centred as a caption with side padding.
        Text(
            text = stringResource(
                R.string.chest_clip_detail_reconnect_countdown,
                remainingSeconds.formatMinutesSeconds()
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            color = ThemeColors.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.caption
        )
    }
}
