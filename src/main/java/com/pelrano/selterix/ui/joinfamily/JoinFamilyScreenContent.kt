/*
 * Draws the join-family screen from a JoinFamilyState and reports every user event back through a
 * single actionsHandler callback, so the screen keeps no state of its own. Data flows one way: the
 * state sets the code field, the info and error texts, and the button state. Back presses, code
 * edits and taps on the submit button go out as JoinFamilyAction values.
 */
package com.pelrano.selterix.ui.joinfamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.joinfamily.JoinFamilyParameters.InContext
import com.pelrano.selterix.ui.joinfamily.JoinFamilyState.SubmitState
import ui.common.singletons.ScaffoldWithBrandedToolbar
import theme.AppTheme
import app.joincode.JoinFamilyCodeField
import app.toolbar.NavigationBackButtonIcon
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton

/**
 * The screen is stateless. Whoever owns actionsHandler must apply CodeChanged to the state passed
 * back in, or the field will not show the typed code.
 */
@Composable
internal fun JoinFamilyScreenContent(
    state: JoinFamilyState,
    actionsHandler: (JoinFamilyAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold's content padding is applied and then consumed before imePadding. This keeps
    // the toolbar and keyboard insets from being added twice.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon {
                // Back is only reported here. Leaving the screen is left to the owner of the
                // handler.
                actionsHandler(JoinFamilyAction.Back)
            }
        },
        content = { contentPadding ->
            val focusManager = LocalFocusManager.current
            val joinFamilyContentScrollState = rememberScrollState()
            val contentModifier = Modifier
                .fillMaxSize()
                .verticalScroll(joinFamilyContentScrollState)
                .padding(contentPadding.combinedPadding())
                .consumeWindowInsets(contentPadding.combinedPadding())
                .imePadding()

            Column(
                modifier = contentModifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.join_family_enter_pairing_code),
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.padding(top = 16.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )

                // The when covers both InContext values. From settings the leaving-family warning
                // is shown, and during onboarding the plain enter-code prompt is shown.
                val infoText: String = when (state.inContext) {
                    InContext.SETTINGS -> stringResource(R.string.join_family_leaving_family_warning)
                    InContext.ONBOARDING -> stringResource(R.string.join_family_enter_code)
                }

                Text(
                    text = infoText,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )

                // The message is non-null only while submitState is ErrorState. In any other state
                // the field gets null and shows no error.
                val errorMessage = (state.submitState as? SubmitState.ErrorState)?.let {
                    it.type.toUserMessage()
                }

                // The field is controlled: it shows state.familyCode, and each edit goes out as
                // CodeChanged rather than being kept locally.
                JoinFamilyCodeField(
                    code = state.familyCode,
                    onCodeChange = { actionsHandler(JoinFamilyAction.CodeChanged(it)) },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    errorMessage = errorMessage
                )

                Spacer(modifier = Modifier.weight(1f))

                // The confirmation and error states fall back to code completeness. For example,
                // an ErrorState with an incomplete code gives DISABLED, and Idle with a complete
                // code gives NORMAL.
                val buttonState = when (state.submitState) {
                    SubmitState.Idle,
                    SubmitState.LeavingCurrentFamilyConfirmation,
                    SubmitState.LeaveAndRemoveCurrentFamilyConfirmation,
                    is SubmitState.ErrorState -> {
                        if (state.familyCode.isComplete()) {
                            ButtonState.NORMAL
                        } else ButtonState.DISABLED
                    }

                    // While the submit is running, the button shows LOADING instead of NORMAL or
                    // DISABLED.
                    SubmitState.Submitting -> ButtonState.LOADING
                    SubmitState.Success -> ButtonState.SUCCESS
                }

                // Focus is cleared from the code field before Submit is sent, so the field no
                // longer holds input focus once submitting starts.
                LargeFilledActionButton(
                    text = stringResource(R.string.continue_button),
                    state = buttonState,
                    onClick = {
                        focusManager.clearFocus()
                        actionsHandler(JoinFamilyAction.Submit)
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp)
                )
            }
        }
    )
}

/**
 * Maps each ErrorType to a string resource and resolves it with stringResource, which is why it
 * must be called during composition. INVALID_INVITATION_CODE uses the expired text, and
 * ALREADY_MEMBER uses the already-used text.
 */
@Composable
private fun SubmitState.ErrorType.toUserMessage(): String {
    val res = when (this) {
        SubmitState.ErrorType.NO_INTERNET -> R.string.network_error
        SubmitState.ErrorType.INVALID_INVITATION_CODE -> R.string.join_family_error_expired
        SubmitState.ErrorType.EXPIRED_BUT_NOT_USED_INVITATION_CODE -> R.string.join_family_email_invitation
        SubmitState.ErrorType.ALREADY_MEMBER -> R.string.join_family_error_already_used
        SubmitState.ErrorType.UNKNOWN -> R.string.unknown_error
    }
    return stringResource(res)
}
