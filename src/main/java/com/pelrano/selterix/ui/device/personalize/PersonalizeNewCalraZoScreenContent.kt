/*
 * Shows the screen where a user names a newly added CalraZo device and, when the state asks for
 * it, describes a car. The public composable builds a branded scaffold with a scrolling column of
 * fields, a fade strip over that column's bottom edge, a Continue button and a support text. The
 * private Fields composable draws the titles and inputs from PersonalizeNewCalraZoState. User
 * input leaves only as PersonalizeAction values through handler, and back and link clicks leave as
 * PersonalizeNavigation values through navigationHandler. The only state kept here is the
 * remembered field states and the scroll position.
 */
package com.pelrano.selterix.ui.device.personalize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import com.pelrano.selterix.R
import app.calrazo.CalraZoType
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import app.heightpicker.TextInputFieldDefaults
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.ui.support.renderContactSupportText
import app.defaults.ThemeColors

/**
 * Fields is a ColumnScope extension so that its Text children can call
 * align(Alignment.CenterHorizontally) against the caller's Column.
 */
@Composable
private fun ColumnScope.Fields(
    state: PersonalizeNewCalraZoState,
    handler: (PersonalizeAction) -> Unit
) {
    val stateFlag = state.submittingState
    val missingNameError = state.missingNameError
    // The result is keyed on both submittingState and missingNameError, so it is recomputed when
    // either one changes. Saved or Submitting make the field read-only even when missingNameError
    // is true. In the other two states the boolean, not the enum, picks the look. For example,
    // MissingNameError with missingNameError false gives NORMAL, and Idle with missingNameError
    // true gives ERROR.
    val fieldState = remember(stateFlag, missingNameError) {
        when (stateFlag) {
            PersonalizeNewCalraZoState.SubmittingState.Saved,
            PersonalizeNewCalraZoState.SubmittingState.Submitting -> InputFieldState.READ_ONLY
            PersonalizeNewCalraZoState.SubmittingState.Idle,
            PersonalizeNewCalraZoState.SubmittingState.MissingNameError -> if (missingNameError) InputFieldState.ERROR else InputFieldState.NORMAL
        }
    }
    // The car description field is keyed only on submittingState and never gets an ERROR look. It
    // becomes read-only while Submitting or Saved and is NORMAL otherwise.
    val carDescriptionFieldState = remember(stateFlag) {
        when (stateFlag) {
            PersonalizeNewCalraZoState.SubmittingState.Saved,
            PersonalizeNewCalraZoState.SubmittingState.Submitting -> InputFieldState.READ_ONLY
            PersonalizeNewCalraZoState.SubmittingState.Idle,
            PersonalizeNewCalraZoState.SubmittingState.MissingNameError -> InputFieldState.NORMAL
        }
    }
    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = stringResource(R.string.personalize_device_title),
        color = ThemeColors.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        style = ThemeColors.typography.title,
    )
    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .align(Alignment.CenterHorizontally),
        text = stringResource(
            when (state.type) {
                // This when is exhaustive, so a new CalraZoType needs its own description string
                // here.
                CalraZoType.SS3 -> R.string.personalize_device_ss3_description
                // SS2 uses the general description string, and SS3 uses its own.
                CalraZoType.SS2 -> R.string.personalize_device_description
            }
        ),
        color = ThemeColors.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = ThemeColors.typography.body,
    )
    // The shown text is state.name rather than local state, so each edit goes out as NameChanged
    // and returns through the next state.
    TextInputField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        state = fieldState,
        value = state.name,
        label = stringResource(R.string.personalize_device_device_name),
        placeholder = stringResource(R.string.personalize_device_device_name),
        supportingText = stringResource(R.string.personalize_device_enter_device_name),
        colors = TextInputFieldDefaults.textInputFieldColors(),
        onValueChange = { newName ->
            handler(PersonalizeAction.NameChanged(newName))
        }
    )
    // The second field is drawn only when the state sets this flag. A null carDescription is shown
    // as an empty string through orEmpty().
    if (state.shouldShowCarDescriptionField) {
        TextInputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            state = carDescriptionFieldState,
            value = state.carDescription.orEmpty(),
            label = stringResource(R.string.device_setup_car_description),
            placeholder = stringResource(R.string.describe_your_car_hint),
            supportingText = stringResource(R.string.personalize_device_ss3_car_description_description),
            colors = TextInputFieldDefaults.textInputFieldColors(),
            onValueChange = { carDescription ->
                handler(PersonalizeAction.CarDescriptionChanged(carDescription))
            }
        )
    }
}

@Composable
fun PersonalizeNewCalraZoScreenContent(
    state: PersonalizeNewCalraZoState,
    modifier: Modifier = Modifier,
    navigationHandler: (PersonalizeNavigation) -> Unit,
    handler: (PersonalizeAction) -> Unit
) {
    // The empty title leaves the toolbar with only the back icon, and pressing it sends Dismiss.
    ScaffoldWithBrandedToolbar(
        modifier = modifier,
        title = "",
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = {
                    navigationHandler(PersonalizeNavigation.Dismiss)
                }
            )
        },
        content = { paddingValue ->
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .imePadding()
                    .navigationBarsPadding()
            ) {
                // weight(1f) gives this Box all the height left after the button and support text.
                // Those two stay at the bottom of the column, and only the fields scroll. The
                // outer imePadding lifts the whole column above the keyboard. The Continue button
                // below is disabled only when missingNameError is true.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(state = scrollState)
                            .padding(paddingValue.combinedPadding())
                    ) {
                        Fields(state = state, handler = handler)
                        // The spacer matches the 24 dp height of the fade strip, so the last field
                        // can scroll clear of the fade.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    // This Box is declared after the scrolling column, so it draws on top of it.
                    // It is a 24 dp strip at the bottom edge that fades the background colour over
                    // the content.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(24.dp)
                            .fadeOutBackground(
                                ThemeColors.colors.background,
                                FadeDirection.BottomTop
                            )
                    )
                }
                // Continue Button
                LargeFilledActionButton(
                    text = stringResource(R.string.continue_button),
                    onClick = { handler.invoke(PersonalizeAction.Save) },
                    modifier = Modifier.fillMaxWidth(),
                    state = if (state.missingNameError) ButtonState.DISABLED else ButtonState.NORMAL
                )
                // Link clicks in the support text are forwarded as Browser(url), and isCentered is
                // false so the text is not centred.
                renderContactSupportText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    isCentered = false,
                    onLinkClick = { url ->
                        navigationHandler.invoke(PersonalizeNavigation.Browser(url))
                    }
                )
            }
        }
    )
}
