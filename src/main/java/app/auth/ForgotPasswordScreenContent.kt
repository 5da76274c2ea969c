/*
 * Draws the forgot-password or set-password form: a toolbar with a back icon, a weighted
 * scrollable content box, and a continue button below it. Every visible choice comes from one
 * ForgotPasswordState. shouldSetPassword picks between the two sets of title, subtitle and success
 * strings, while processingState is mapped by buttonState and resolveFieldState onto the button
 * and input field. User input goes back to the caller only as ForgotPasswordAction values through
 * handler: typing sends EmailChanged, the back icon sends DismissDialog, and the continue button
 * sends Submit after clearing focus. Apart from the remembered scroll position, these composables
 * keep no state of their own.
 */
package app.auth

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.toolbar.NavigationBackButtonIcon
import com.pelrano.selterix.R
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Draws the scrollable content area above the continue button.
 */
@Composable
private fun ForgotPasswordContentBox(
    modifier: Modifier,
    innerPadding: PaddingValues,
    state: ForgotPasswordState,
    onEmailChanged: (String) -> Unit,
) {
    // The Box stacks its children, so the Spacer declared after the Column is drawn on top of the
    // column's bottom edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // verticalScroll comes before both padding calls, so innerPadding and the 16/24 dp margins
        // sit inside the scrolled content and scroll with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // The same shouldSetPassword flag also picks the subtitle and success text, so all
            // three strings always come from the same mode.
            val titleRes = if (state.shouldSetPassword) {
                R.string.set_password
            } else {
                R.string.forgot_password
            }
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
            val subtitleRes = if (state.shouldSetPassword) {
                R.string.set_password_subtitle
            } else {
                R.string.forgot_password_subtitle
            }
            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            ForgotPasswordInputField(
                state = state,
                modifier = Modifier.padding(top = 16.dp),
                onEmailChanged = onEmailChanged,
            )
            // The success line appears only in the Success state. An InvalidEmailFormat error is
            // shown as the field's supporting text instead.
            if (state.processingState is ForgotPasswordState.ProcessingState.Success) {
                val successRes = if (state.shouldSetPassword) {
                    R.string.set_password_success_android
                } else {
                    R.string.forgot_password_success_android
                }
                Text(
                    text = stringResource(successRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    color = AppTheme.colors.success,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
        }
        // Fading edge over the bottom of the scrolling content
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(24.dp)
                .fadeOutBackground(AppTheme.colors.background, FadeDirection.BottomTop)
        )
    }
}

/**
 * Renders the email input field.
 */
@Composable
private fun ForgotPasswordInputField(
    state: ForgotPasswordState,
    modifier: Modifier = Modifier,
    onEmailChanged: (String) -> Unit,
) {
    // The field state and the error text are both derived from processingState, so
    // InvalidEmailFormat gives ERROR and the message together, and every other state gives no
    // message.
    val inputState = resolveFieldState(state)
    val errorMessage =
        when (state.processingState) {
            is ForgotPasswordState.ProcessingState.InvalidEmailFormat -> {
                stringResource(R.string.invalid_email_error)
            }

            else -> null
        }
    // mergeDescendants = false adds the content-type hint to this node without merging the field's
    // child semantics into it.
    TextInputField(
        value = state.email,
        state = inputState,
        modifier = modifier
            .fillMaxWidth()
            .semantics(
                mergeDescendants = false,
                properties = SemanticsPropertyReceiver::applySemantics
            ),
        label = stringResource(R.string.email),
        supportingText = errorMessage,
        onValueChange = onEmailChanged
    )
}

/**
 * Used as a function reference by the semantics modifier above. It tags the field as an email
 * address so autofill can offer a matching value.
 */
private fun SemanticsPropertyReceiver.applySemantics() {
    contentType = ContentType.EmailAddress
}

/**
 * The main composable function for the Forgot Password screen.
 *
 * @param state The current UI state of the forgot password or set password screen.
 * @param modifier The Modifier to be applied to the screen layout.
 * @param handler The handler to be called when user actions occur.
 */
@Composable
internal fun ForgotPasswordScreenContent(
    state: ForgotPasswordState,
    modifier: Modifier = Modifier,
    handler: (ForgotPasswordAction) -> Unit,
) {
    // The combined padding is applied and also consumed as window insets, so the button's
    // imePadding further down subtracts the part already applied instead of adding it twice.
    ScaffoldWithBrandedToolbar(
        title = "",
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = { handler(ForgotPasswordAction.DismissDialog) }
            )
        },
        modifier = modifier
    ) { contentPadding ->
        Column(
            Modifier
                .padding(contentPadding.combinedPadding())
                .consumeWindowInsets(contentPadding.combinedPadding()),
        ) {
            // weight(1f) gives the content box all the height the button leaves free, so the
            // button stays at the bottom and long content scrolls within the box.
            ForgotPasswordContentBox(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                innerPadding = contentPadding.wavePadding,
                state = state,
                onEmailChanged = { email ->
                    handler(ForgotPasswordAction.EmailChanged(email))
                },
            )
            // The focus manager is read during composition because the onClick lambda runs outside
            // composition, where CompositionLocals cannot be read.
            val focusManager = LocalFocusManager.current
            // imePadding is the last modifier, so it is applied inside the outer paddings and
            // lifts the button above the on-screen keyboard when the keyboard is open.
            LargeFilledActionButton(
                text = stringResource(R.string.continue_button),
                onClick = {
                    // Clear focus before submitting.
                    focusManager.clearFocus()
                    handler(ForgotPasswordAction.Submit)
                },
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .imePadding(),
                enabled = true,
                state = buttonState(state = state)
            )
        }
    }
}

/**
 * Maps processingState to the button state, for example Processing gives LOADING.
 * InvalidEmailFormat and any other unlisted state fall into else and give NORMAL, while the field
 * itself shows ERROR.
 */
private fun buttonState(state: ForgotPasswordState): ButtonState {
    return when (state.processingState) {
        is ForgotPasswordState.ProcessingState.Processing -> ButtonState.LOADING
        is ForgotPasswordState.ProcessingState.Success -> ButtonState.SUCCESS
        is ForgotPasswordState.ProcessingState.Disabled -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }
}

/**
 * Processing gives READ_ONLY, so the email cannot be edited while a submit is in progress. Success
 * and Disabled have no branch of their own and fall back to NORMAL.
 */
private fun resolveFieldState(state: ForgotPasswordState): InputFieldState {
    return when (state.processingState) {
        is ForgotPasswordState.ProcessingState.Processing -> InputFieldState.READ_ONLY
        is ForgotPasswordState.ProcessingState.InvalidEmailFormat -> InputFieldState.ERROR
        else -> InputFieldState.NORMAL
    }
}
