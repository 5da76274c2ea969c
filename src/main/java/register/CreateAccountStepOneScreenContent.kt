/*
 * Renders the first step of account creation: a toolbar with a back button, a scrollable heading
 * with email and password fields, and a continue button held below them. The screen keeps no state
 * of its own. It reads everything from CreateAccountStepOneState and reports each user action
 * through one handler as a CreateAccountStepOneAction. The state's processingState sets the
 * button's look and makes both fields read-only while processing. Each field's error picks its
 * supporting text and error styling, which UserInputs derives through the two get…StateWithLabel
 * extensions on every recomposition.
 */
package register

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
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
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import app.heightpicker.PasswordInputField
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar
import com.pelrano.selterix.R.string
import register.CreateAccountStepOneState.EmailInput.EmailError
import register.CreateAccountStepOneState.PasswordInput.PasswordError
import register.CreateAccountStepOneState.ProcessingStatus

@Composable
internal fun CreateAccountStepOneScreenContent(
    state: CreateAccountStepOneState,
    modifier: Modifier = Modifier,
    handler: (CreateAccountStepOneAction) -> Unit,
) {
    // The scaffold's padding is split. paddingWithoutWave is applied to the outer column and
    // consumed, so inset modifiers further down, such as imePadding, don't count it twice.
    // wavePadding is passed only to the scrollable content.
    ScaffoldWithBrandedToolbar(
        title = "",
        navigationIcon = {
            NavigationBackButtonIcon { handler(CreateAccountStepOneAction.BackClicked) }
        },
        modifier = modifier,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding.paddingWithoutWave)
                .consumeWindowInsets(contentPadding.paddingWithoutWave)
        ) {
            // weight(1f) gives the content box all the height the button leaves over. The button
            // therefore stays at the bottom, and a long form scrolls instead of pushing the button
            // off screen.
            CreateAccountStepOneContentBox(
                state = state,
                contentPadding = contentPadding.wavePadding,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                onEvent = handler
            )

            // Both locals are read here during composition, because CompositionLocal.current can't
            // be called from inside the non-composable onClick lambda.
            val focusManager = LocalFocusManager.current
            val autofillManager = LocalAutofillManager.current

            // imePadding lifts the button above the soft keyboard. onClick runs in order: it
            // clears focus, commits autofill, then emits ContinueClicked. The safe call skips the
            // commit when no autofill manager is present.
            LargeFilledActionButton(
                text = stringResource(string.continue_button),
                onClick = {
                    focusManager.clearFocus()
                    // Lets the autofill service save the entered credentials
                    autofillManager?.commit()
                    handler(CreateAccountStepOneAction.ContinueClicked)
                },
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .imePadding(),
                state = state.buttonState()
            )
        }
    }
}

@Composable
private fun CreateAccountStepOneContentBox(
    state: CreateAccountStepOneState,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    onEvent: (CreateAccountStepOneAction) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        // The scroll state is remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        // The padding modifiers come after verticalScroll, so they pad the scrolled content and
        // move with it rather than shrinking the visible area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            Text(
                text = stringResource(string.create_account),
                style = ThemeColors.typography.headlineMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            UserInputs(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onEmailChanged = { email ->
                    onEvent(CreateAccountStepOneAction.EmailChanged(email))
                },
                onPasswordChanged = { password ->
                    onEvent(CreateAccountStepOneAction.PasswordChanged(password))
                },
            )
        }

        // Fades the scrolled content out at the bottom edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(24.dp)
                .fadeOutBackground(
                    ThemeColors.colors.background,
                    direction = FadeDirection.BottomTop
                ),
        )
    }
}

/**
 * Maps processingState to the button state. For example, Processing gives LOADING and Disabled
 * gives DISABLED. Both failure statuses fall back to NORMAL, so the button becomes pressable again
 * after an error.
 */
private fun CreateAccountStepOneState.buttonState() = when (processingState) {
    is ProcessingStatus.Processing -> ButtonState.LOADING
    is ProcessingStatus.Success -> ButtonState.SUCCESS
    is ProcessingStatus.Disabled -> ButtonState.DISABLED
    // Error and Idle are matched by equality and NetworkError by type. The when has no else, so
    // adding a ProcessingStatus subtype stops this from compiling until it is mapped here.
    ProcessingStatus.Error, ProcessingStatus.Idle, is ProcessingStatus.NetworkError -> ButtonState.NORMAL
}

@Composable
private fun UserInputs(
    state: CreateAccountStepOneState,
    onPasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each call returns a Pair of field state and optional supporting text, destructured here.
    val (emailState, emailSupporting) = state.getEmailStateWithLabel()
    val (passwordState, passwordSupporting) = state.getPasswordStateWithLabel()
    Column(modifier = modifier) {
        // The contentType semantics here and on the password field tell autofill which credential
        // each field holds. The commit in the continue click depends on these fields.
        TextInputField(
            value = state.email.value,
            onValueChange = onEmailChanged,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentType = ContentType.EmailAddress },
            state = emailState,
            label = stringResource(string.email),
            supportingText = emailSupporting,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
        )

        PasswordInputField(
            value = state.password.value,
            onValueChange = onPasswordChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .semantics { contentType = ContentType.Password },
            state = passwordState,
            label = stringResource(string.password),
            supportingText = passwordSupporting,
        )
    }
}

/**
 * Processing takes precedence over errors. With processingState Processing and email.error
 * INVALID_EMAIL_FORMAT, this returns READ_ONLY together with the invalid-email message, so the
 * message stays visible while the field is locked.
 */
@Composable
private fun CreateAccountStepOneState.getEmailStateWithLabel(): Pair<InputFieldState, String?> {
    // The when covers null and both EmailError values without an else, so a new error value must
    // get a message here.
    val supportingText = when (email.error) {
        null -> null
        EmailError.INVALID_EMAIL_FORMAT -> stringResource(id = string.invalid_email_error)
        EmailError.EMAIL_ALREADY_REGISTERED -> stringResource(id = string.create_account_step1_email_already_registered)
    }
    val state = if (processingState is ProcessingStatus.Processing) InputFieldState.READ_ONLY
    else if (email.error != null) InputFieldState.ERROR else InputFieldState.NORMAL

    return state to supportingText
}

@Composable
private fun CreateAccountStepOneState.getPasswordStateWithLabel(): Pair<InputFieldState, String?> {
    val supportingText = when (password.error) {
        null -> null
        PasswordError.INVALID_PASSWORD_FORMAT -> stringResource(id = string.create_account_step1_trim_password_error)
        // The minimum length 8 is passed as the string's format argument. It is hard-coded, so it
        // must be kept in step with the rule that produces INVALID_PASSWORD_LENGTH.
        PasswordError.INVALID_PASSWORD_LENGTH -> stringResource(
            id = string.password_minimal_length_with_parameter_android,
            8
        )
    }
    // This uses the same precedence as the email field: READ_ONLY while processing, otherwise
    // ERROR when password.error is set, else NORMAL.
    val state = if (processingState is ProcessingStatus.Processing) InputFieldState.READ_ONLY
    else if (password.error != null) InputFieldState.ERROR else InputFieldState.NORMAL

    return state to supportingText
}
