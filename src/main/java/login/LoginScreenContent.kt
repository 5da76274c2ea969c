/*
 * Renders the login form from a LoginState and turns every user input into a LoginAction for the
 * caller. LoginScreenContent lays out a scaffold with a scrollable form box above a full-width
 * submit button, and LoginContentBox and UserInputs fill in the title, the two fields and one link
 * button. Field states, error labels and the button state are each worked out from
 * state.processingState alone, so what the screen shows follows from whatever state the caller
 * passes in. Input events travel back up through small helpers that wrap each value in its
 * matching action before calling the handler.
 */
package login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.TextActionButton
import actionbutton.TextActionButtonDefaults
import com.pelrano.selterix.R
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.heightpicker.InputFieldState
import app.heightpicker.PasswordInputField
import app.heightpicker.TextInputField
import login.LoginState.ProcessingState
import app.toolbar.NavigationBackButtonIcon
import theme.AppTheme
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Stateless login screen. Every user action is reported through handler as a LoginAction, and
 * everything shown is derived from state.
 */
@Composable
fun LoginScreenContent(
    state: LoginState,
    mod: Modifier = Modifier,
    handler: (LoginAction) -> Unit,
) {
    // The back icon in the toolbar does not navigate by itself; it only sends SplashClicked to the
    // handler.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = mod,
        navigationIcon = {
            NavigationBackButtonIcon(onClick = { handler(LoginAction.SplashClicked) })
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding.paddingWithoutWave)
                .consumeWindowInsets(contentPadding.paddingWithoutWave)
        ) {
            // weight(1f) gives the form box all the height the button leaves over, so the button
            // stays at the bottom and the form scrolls when it runs short of space.
            LoginContentBox(
                modifier = Modifier.weight(1f),
                state = state,
                contentPadding = contentPadding.wavePadding,
                onEvent = handler
            )

            // Focus is cleared before Submit is sent, so no field keeps focus while the submit
            // request is handled.
            val buttonState = buttonStateOf(state)
            val focusManager = LocalFocusManager.current
            // imePadding lifts the button above the soft keyboard. The outer Column consumes
            // paddingWithoutWave, so those insets are not counted a second time here.
            LargeFilledActionButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .imePadding(),
                text = stringResource(R.string.continue_button),
                onClick = {
                    focusManager.clearFocus()
                    handler(LoginAction.Submit)
                },
                state = buttonState
            )
        }
    }
}

/**
 * Holds the scrollable form and a fixed 24dp fade strip drawn over its bottom edge. wavePadding is
 * applied inside verticalScroll, so that padding scrolls with the content and is not kept fixed on
 * screen.
 */
@Composable
private fun LoginContentBox(
    state: LoginState,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    onEvent: (LoginAction) -> Unit,
) {
    Box(modifier = modifier) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp
                    )
        ) {
            Text(
                stringResource(R.string.login_whitespace),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            // Each lambda hands the new text to a helper that wraps it in an action, so the fields
            // never call the handler directly.
            UserInputs(
                state = state,
                onPasswordChanged = { onPasswordChanged(onEvent, it) },
                onEmailChanged = { onEmailChanged(onEvent, it) },
                modifier = Modifier.padding(top = 16.dp)
            )
            // Only one link shows at a time. While the password is not set, the forgot-password
            // link is swapped for set-password, which matches the error label that
            // getPasswordErrorLabel shows in that case.
            if (state.processingState is ProcessingState.PasswordNotSet) {
                TextActionButton(
                    text = stringResource(R.string.set_password),
                    onClick = { onSetPasswordClicked(onEvent) },
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp),
                    colors = TextActionButtonDefaults.colors(AppTheme.colors.accent)
                )
            } else {
                TextActionButton(
                    text = stringResource(R.string.forgot_password_question),
                    onClick = { onForgotPasswordClicked(onEvent) },
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp),
                    colors = TextActionButtonDefaults.colors(AppTheme.colors.accent)
                )
            }
        }
        // Fades out the scrolled content at the bottom edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(24.dp)
                .fadeOutBackground(AppTheme.colors.background, FadeDirection.BottomTop)
        )
    }
}

@Composable
private fun UserInputs(
    state: LoginState,
    onPasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // All four values come from the same processingState. For example, InvalidCredentials gives an
    // email field in ERROR with the credentials message and a password field in ERROR with no
    // supporting text.
    val emailState = emailFieldStatus(state)
    val emailError = getEmailErrorLabel(state)
    val passwordErrorMessage = getPasswordErrorLabel(state)
    val passwordState = passwordFieldStatus(state)

    Column(modifier = modifier) {
        // The contentType semantics mark this field as both email and username for autofill, and
        // the password field below as a password.
        TextInputField(
            value = state.email,
            onValueChange = onEmailChanged,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentType = ContentType.EmailAddress + ContentType.Username },
            state = emailState,
            label = stringResource(R.string.email),
            supportingText = emailError,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
        )
        PasswordInputField(
            value = state.password,
            onValueChange = onPasswordChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .semantics { contentType = ContentType.Password },
            state = passwordState,
            label = stringResource(R.string.password),
            supportingText = passwordErrorMessage
        )
    }
}

/**
 * This function is Composable because stringResource needs composition. A null result means the
 * field shows no supporting text.
 */
@Composable
private fun getPasswordErrorLabel(state: LoginState): String? {
    return when (state.processingState) {
        is ProcessingState.PasswordNotSet ->
            stringResource(R.string.login_without_password_error_android)

        else -> null
    }
}

/**
 * InvalidEmailFormat and InvalidCredentials each put their own message under the email field.
 * Every other state leaves it empty.
 */
@Composable
private fun getEmailErrorLabel(state: LoginState): String? {
    return when (state.processingState) {
        is ProcessingState.InvalidEmailFormat ->
            stringResource(R.string.invalid_email_error)

        is ProcessingState.InvalidCredentials ->
            stringResource(R.string.invalid_credentials_error_message)

        else -> null
    }
}

/**
 * This when has no else branch, so a new ProcessingState case fails to compile until it is mapped
 * here. Processing makes the field READ_ONLY, while PasswordNotSet makes it DISABLED because the
 * user cannot type a password in that state.
 */
private fun passwordFieldStatus(state: LoginState): InputFieldState {
    return when (state.processingState) {
        is ProcessingState.Processing -> InputFieldState.READ_ONLY
        is ProcessingState.PasswordNotSet -> InputFieldState.DISABLED
        is ProcessingState.InvalidCredentials -> InputFieldState.ERROR
        is ProcessingState.NetworkError,
        ProcessingState.Disabled,
        ProcessingState.Success,
        ProcessingState.Idle, ProcessingState.InvalidEmailFormat -> InputFieldState.NORMAL
    }
}

/**
 * Both validation errors mark the email field as ERROR, but PasswordNotSet leaves it NORMAL, since
 * that problem is shown on the password field instead.
 */
private fun emailFieldStatus(state: LoginState): InputFieldState {
    return when (state.processingState) {
        is ProcessingState.Processing -> InputFieldState.READ_ONLY
        is ProcessingState.InvalidEmailFormat, is ProcessingState.InvalidCredentials -> InputFieldState.ERROR
        is ProcessingState.NetworkError,
        ProcessingState.Disabled,
        ProcessingState.PasswordNotSet,
        ProcessingState.Success,
        ProcessingState.Idle -> InputFieldState.NORMAL
    }
}

/**
 * Only Processing, Success and Disabled change the button's look. Error states such as
 * NetworkError or InvalidCredentials keep it NORMAL, so the user can submit again.
 */
private fun buttonStateOf(state: LoginState): ButtonState {
    return when (state.processingState) {
        is ProcessingState.Processing -> ButtonState.LOADING
        is ProcessingState.Success -> ButtonState.SUCCESS
        is ProcessingState.Disabled -> ButtonState.DISABLED
        is ProcessingState.InvalidEmailFormat,
        ProcessingState.Idle,
        ProcessingState.PasswordNotSet,
        is ProcessingState.NetworkError,
        is ProcessingState.InvalidCredentials -> ButtonState.NORMAL
    }
}

/**
 * Wraps the raw password text in PasswordChanged for the handler.
 */
private fun onPasswordChanged(onEvent: (LoginAction) -> Unit, password: String) {
    onEvent(LoginAction.PasswordChanged(password))
}

/**
 * Wraps the raw email text in EmailChanged for the handler.
 */
private fun onEmailChanged(onEvent: (LoginAction) -> Unit, email: String) {
    onEvent(LoginAction.EmailChanged(email))
}

/**
 * Sent only from the link that shows while processingState is PasswordNotSet.
 */
private fun onSetPasswordClicked(onEvent: (LoginAction) -> Unit) {
    onEvent(LoginAction.SetPasswordClicked)
}

private fun onForgotPasswordClicked(onEvent: (LoginAction) -> Unit) {
    // The forgot-password link is reported as ForgotPasswordClicked.
    onEvent(LoginAction.ForgotPasswordClicked)
}
