/*
 * Draws the second sign-up step: a title, first and last name fields, a country picker, a terms
 * checkbox and a continue button pinned below the scrolling content. Data flows one way.
 * CreateAccountStepTwoState comes in, and each tap or edit is wrapped into a
 * CreateAccountStepTwoAction and passed to handler. The screen therefore shows new values only
 * when the caller sends back updated state. The processingState sets the button's look and whether
 * the name fields are read-only. The checkbox is the exception, keeping its own remembered checked
 * value and only reporting changes.
 */
package app.signup.step2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.toolbar.NavigationBackButtonIcon
import app.ui.text.asDefaultLinkStyle
import app.ui.text.linkedAnnotatedString
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.heightpicker.InputFieldState
import app.heightpicker.ReadOnlyOutlinedTextFieldWithAction
import app.heightpicker.TextInputField
import theme.AppTheme

/**
 * The when has no else branch, so it must cover every ProcessingState; a new state needs a branch
 * here and in both field-mode mappers. Idle, Error and NetworkError all give NORMAL, so the user
 * can press continue again after a failure.
 */
private fun mapButtonState(state: CreateAccountStepTwoState): ButtonState = when (state.processingState) {
    CreateAccountStepTwoState.ProcessingState.Idle -> ButtonState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.NetworkError -> ButtonState.NORMAL
    CreateAccountStepTwoState.ProcessingState.Error -> ButtonState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.Disabled -> ButtonState.DISABLED
    is CreateAccountStepTwoState.ProcessingState.Processing -> ButtonState.LOADING
    is CreateAccountStepTwoState.ProcessingState.Success -> ButtonState.SUCCESS
}

/**
 * Only Processing makes the first name field READ_ONLY, so the name cannot change while a submit
 * is in flight; every other state leaves it editable.
 */
private fun toNameFieldMode(processingState: CreateAccountStepTwoState.ProcessingState): InputFieldState = when (processingState) {
    is CreateAccountStepTwoState.ProcessingState.Processing -> InputFieldState.READ_ONLY
    is CreateAccountStepTwoState.ProcessingState.Error -> InputFieldState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.NetworkError -> InputFieldState.NORMAL
    CreateAccountStepTwoState.ProcessingState.Idle -> InputFieldState.NORMAL
    CreateAccountStepTwoState.ProcessingState.Success -> InputFieldState.NORMAL
    CreateAccountStepTwoState.ProcessingState.Disabled -> InputFieldState.NORMAL
}

/**
 * Gives the same result as toNameFieldMode for every state, but is a separate function, so
 * changing one mapping does not change the other field.
 */
private fun toLastNameFieldMode(processingState: CreateAccountStepTwoState.ProcessingState): InputFieldState = when (processingState) {
    CreateAccountStepTwoState.ProcessingState.Idle -> InputFieldState.NORMAL
    CreateAccountStepTwoState.ProcessingState.Success -> InputFieldState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.Error -> InputFieldState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.NetworkError -> InputFieldState.NORMAL
    is CreateAccountStepTwoState.ProcessingState.Processing -> InputFieldState.READ_ONLY
    CreateAccountStepTwoState.ProcessingState.Disabled -> InputFieldState.NORMAL
}

/**
 * These small adapters each wrap one UI event into its action and hand it to handler; none of them
 * changes any state itself.
 */
private fun onCountryClick(handler: (CreateAccountStepTwoAction) -> Unit) { handler(CreateAccountStepTwoAction.SelectCountry) }

private fun onCheckboxChanged(handler: (CreateAccountStepTwoAction) -> Unit, checked: Boolean) { handler(CreateAccountStepTwoAction.TermsAccepted(checked)) }

private fun onLinkClicked(handler: (CreateAccountStepTwoAction) -> Unit, link: String) { handler(CreateAccountStepTwoAction.OpenLink(link)) }

/**
 * Tagging the field with a content type lets autofill offer a stored first name; the last name
 * field gets the matching tag below.
 */
private fun setFirstNameSemantics(semantics: SemanticsPropertyReceiver) { semantics.contentType = ContentType.PersonFirstName }

private fun onFirstNameChanged(handler: (CreateAccountStepTwoAction) -> Unit, firstName: String) { handler(CreateAccountStepTwoAction.FirstNameChanged(firstName)) }

private fun setLastNameSemantics(semantics: SemanticsPropertyReceiver) { semantics.contentType = ContentType.PersonLastName }

private fun onLastNameChanged(handler: (CreateAccountStepTwoAction) -> Unit, lastName: String) { handler(CreateAccountStepTwoAction.LastNameChanged(lastName)) }

@Composable
private fun CreateAccountStepTwoContentBox(state: CreateAccountStepTwoState, contentPadding: PaddingValues, modifier: Modifier = Modifier, handler: (CreateAccountStepTwoAction) -> Unit) = Box(modifier = modifier) {
    // The scroll position is remembered, so it survives recompositions caused by each typed
    // character.
    val scrollState = rememberScrollState()
    // The padding modifiers come after verticalScroll, so the padding sits inside the scrolled
    // area and moves with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        Text(
            text = stringResource(R.string.your_profile),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineSmall,
        )
        // Both modes are recomputed from processingState on each recomposition, so the fields lock
        // and unlock as soon as new state arrives.
        val nameMode = toNameFieldMode(state.processingState)
        val lastNameMode = toLastNameFieldMode(state.processingState)

        TextInputField(
            value = state.firstName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .semantics { setFirstNameSemantics(this) },
            onValueChange = { onFirstNameChanged(handler, it) },
            label = stringResource(R.string.first_name),
            state = nameMode,
        )
        TextInputField(
            value = state.lastName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .semantics { setLastNameSemantics(this) },
            onValueChange = { onLastNameChanged(handler, it) },
            label = stringResource(R.string.last_name),
            state = lastNameMode,
        )

        // With no country chosen, userCountry is null and the value is empty, so the placeholder
        // shows. A tap only sends SelectCountry, and the chosen country has to come back through
        // state.
        ReadOnlyOutlinedTextFieldWithAction(
            value = state.userCountry?.name ?: "",
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            placeholder = stringResource(R.string.profile_select_country),
            label = stringResource(R.string.country),
            onClick = { onCountryClick(handler) },
        )
        // Only callbacks are passed in here. The checked value lives inside
        // TermsAndConditionsCheckbox, not in CreateAccountStepTwoState.
        TermsAndConditionsCheckbox(
            onCheckedChange = { onCheckboxChanged(handler, it) },
            onLinkClick = { onLinkClicked(handler, it) },
        )
    }
    // Gradient strip over the bottom edge of the scrollable content
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .height(24.dp)
            .fadeOutBackground(AppTheme.colors.background, FadeDirection.BottomTop),
    )
}

/**
 * Every user action leaves this screen as a CreateAccountStepTwoAction through handler. The screen itself changes
 * nothing except the checkbox's local value.
 */
@Composable
fun CreateAccountStepTwoScreenContent(state: CreateAccountStepTwoState, modifier: Modifier = Modifier, handler: (CreateAccountStepTwoAction) -> Unit) {
    // The outer padding without the wave is applied to the column and consumed there, so inner
    // content does not add those insets a second time. The wave padding is passed on to the
    // scrolling box.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = { handler(CreateAccountStepTwoAction.NavigateBack) }) },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding.paddingWithoutWave)
                    .consumeWindowInsets(contentPadding.paddingWithoutWave),
            ) {
                // weight(1f) gives the content box all the height the button leaves free, so the
                // button stays at the bottom and the form scrolls above it.
                CreateAccountStepTwoContentBox(state, contentPadding.wavePadding, Modifier.weight(1f).fillMaxWidth(), handler)

                // Pressing the button always sends Submit; whether it reacts depends on how
                // LargeFilledActionButton treats the DISABLED and LOADING states.
                val status = mapButtonState(state)
                // imePadding on the button lifts it above the on-screen keyboard while a name
                // field is focused.
                LargeFilledActionButton(
                    text = stringResource(R.string.continue_button),
                    onClick = { handler(CreateAccountStepTwoAction.Submit) },
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .imePadding(),
                    state = status,
                )
            }
        },
    )
}

@Composable
private fun TermsAndConditionsCheckbox(modifier: Modifier = Modifier, onCheckedChange: (Boolean) -> Unit = {}, onLinkClick: (String) -> Unit = {}) {
    val style = AppTheme.typography.bodyMedium
    // This uses remember, not rememberSaveable, so the box starts unchecked again whenever this
    // composable is recreated, for example after an activity recreation.
    val checkedState = remember { mutableStateOf(false) }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // updateCheckedState stores the new value locally and then reports it, so the box toggles
        // even if the caller ignores the action.
        Checkbox(checked = checkedState.value, onCheckedChange = { updateCheckedState(checkedState, onCheckedChange, it) })

        // The string is turned into an annotated string with link styling, and each link tap is
        // routed through handleLinkClick.
        val termsText = stringResource(R.string.agree_terms_and_conditions_and_privacy_android)

        BasicText(
            text = linkedAnnotatedString(termsText, style.asDefaultLinkStyle(), { handleLinkClick(onLinkClick, it) }),
            style = style,
        )
    }
}

/**
 * The local value is set before the callback runs, so the checkbox shows the new value on the next
 * frame regardless of what onCheckedChange does.
 */
private fun updateCheckedState(checkedState: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit, checked: Boolean) { checkedState.value = checked
    onCheckedChange(checked)
}

/**
 * Only Url annotations are forwarded, and their url string ends up in an OpenLink action. Any
 * other LinkAnnotation kind is silently ignored.
 */
private fun handleLinkClick(onLinkClick: (String) -> Unit, linkAnnotation: LinkAnnotation) { (linkAnnotation as? LinkAnnotation.Url)?.url?.let(onLinkClick) }
