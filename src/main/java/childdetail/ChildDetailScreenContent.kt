/*
 * Renders the child profile detail screen with Jetpack Compose and turns every user tap into a
 * ChildProfileAction passed to a single actionHandler, so the screen holds no logic state of its
 * own. ChildDetailScreenContent draws the branded toolbar and switches on the data loading state:
 * nothing while idle, the form and its buttons while loading or after success, and a retry view on
 * error. ChildProfileContent stacks the scrolling form above the delete and continue buttons,
 * whose look comes from the two toButtonState mappers. Callers pass flags such as isSaveEnabled
 * and isActionsEnabled already computed. provideChildDetailLocals supplies the date and unit
 * formatters that the content below it reads.
 */
package childdetail

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.BirthdayConverter
import app.format.LocalDateFormatter
import app.format.LocalUnitNumberFormatter
import app.format.UnitLabelFormatter
import app.ui.component2.ContentWithDynamicHeader
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.ui.support.renderContactSupportText
import app.defaults.AppTheme as SelteRixTheme
import app.weight.WeightValue
import app.toolbar.NavigationBackButtonIcon
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import actionbutton.TextActionButton
import ui.common.singletons.ScaffoldWithBrandedToolbar
import com.pelrano.selterix.R
import java.time.LocalDate
import java.time.Month

// =============================================================================
// Sample form field values
// =============================================================================

val sampleFormFields: ChildDetailState.FormFields = ChildDetailState.FormFields(
    name = ChildDetailState.NameField("Test Child"),
    birthDate = ChildDetailState.BirthDateField(LocalDate.of(2020, Month.JANUARY, 20)),
    weightKg = ChildDetailState.WeightField(value = WeightValue("12.3", "Kg", 12.3)),
    heightCm = ChildDetailState.HeightField(value = 80.0),
)

// =============================================================================
// Helper Functions
// =============================================================================

private fun ChildDetailState.RemoveChildProfileState.toButtonState(isFormValid: Boolean): ButtonState {
    // Branches are checked top to bottom, so a running removal shows LOADING even when the flag is
    // false. For example, InProgress with false gives LOADING, and any other state with false
    // gives DISABLED.
    return when {
        // The loading spinner takes priority so the user sees progress even if the flag changes
        // while the removal is running.
        this is ChildDetailState.RemoveChildProfileState.InProgress -> ButtonState.LOADING
        // The parameter is named isFormValid, but the delete button passes isActionsEnabled here,
        // so this flag is the only thing that disables that button.
        !isFormValid -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }
}

/**
 * Maps the save request state to the continue button's look. Busy and done states come before the
 * validity check.
 */
private fun ChildDetailState.SubmittingState.toButtonState(isFormValid: Boolean): ButtonState {
    // Order matters: with isFormValid false, Successful still gives SUCCESS and InProgress still
    // gives LOADING. Only the remaining states fall through to DISABLED or NORMAL.
    return when {
        // A save in flight always shows LOADING, whatever the form's validity.
        this is ChildDetailState.SubmittingState.InProgress -> ButtonState.LOADING
        // A profile saved with a failed image upload still counts as SUCCESS for the button.
        this is ChildDetailState.SubmittingState.Successful ||
                this is ChildDetailState.SubmittingState.ProfileSaveSuccessfulAndImageFailed -> ButtonState.SUCCESS
        // This is reached only when no save is running or finished, so an invalid form blocks a
        // new attempt without hiding a result already shown.
        !isFormValid -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }
}

// =============================================================================
// Action Buttons
// =============================================================================

@Composable
private fun ChildDetailActionButtons(
    mode: ChildDetailState.Mode,
    actionHandler: (ChildProfileAction) -> Unit,
    removeChildProfileState: ChildDetailState.RemoveChildProfileState,
    submittingState: ChildDetailState.SubmittingState,
    isSaveEnabled: Boolean,
    isActionsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here so both click lambdas can drop focus from the field being edited before they
    // dispatch their action.
    val focusManager = LocalFocusManager.current

    // Column order sets the layout: delete sits above continue, and the continue button's 8.dp top
    // padding spaces the two when both are shown.
    Column(modifier = modifier) {
        // Delete button in edit mode
        if (mode == ChildDetailState.Mode.EDIT) {
            // Shown only in EDIT mode, since there is no stored profile to remove while creating
            // one. Both colour arguments use the theme's error colour to mark the action as
            // destructive.
            LargeOutlinedActionButton(
                text = stringResource(R.string.child_profiles_profile_delete_button),
                onClick = {
                    focusManager.clearFocus()
                    actionHandler(ChildProfileAction.RemoveChildProfile)
                },
                modifier = Modifier.fillMaxWidth(),
                state = removeChildProfileState.toButtonState(isActionsEnabled),
                colors = ActionButtonDefaults.outlinedButtonColors(
                    SelteRixTheme.colors.error,
                    SelteRixTheme.colors.error,
                ),
            )
        }

        // Continue button
        LargeFilledActionButton(
            text = stringResource(R.string.child_profiles_profile_continue_button),
            onClick = {
                focusManager.clearFocus()
                actionHandler(ChildProfileAction.Save)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            state = submittingState.toButtonState(isSaveEnabled),
        )
    }
}

// =============================================================================
// Main Screen Content
// =============================================================================

@Composable
fun ChildDetailScreenContent(
    modifier: Modifier = Modifier,
    mode: ChildDetailState.Mode,
    isFieldsEnabled: Boolean,
    isInitialFamilySetup: Boolean,
    actionHandler: (ChildProfileAction) -> Unit,
    photoUpdateState: ChildDetailState.PhotoUpdateState,
    submittingState: ChildDetailState.SubmittingState,
    removeChildProfileState: ChildDetailState.RemoveChildProfileState,
    dataLoadingState: ChildDetailState.DataLoadingState,
    childName: String?,
    formFields: ChildDetailState.FormFields,
    photoUri: Uri?,
    isSaveEnabled: Boolean,
    isActionsEnabled: Boolean,
    wasPhotoEdited: Boolean,
) {
    // The toolbar title, back and skip actions all route through actionHandler. Body padding from
    // the scaffold is applied below rather than here.
    ScaffoldWithBrandedToolbar(
        title = when (mode) {
            // A missing name in edit mode leaves the title empty instead of showing a placeholder.
            ChildDetailState.Mode.EDIT -> childName ?: ""
            // Create mode uses a fixed title from resources, so childName is ignored there.
            ChildDetailState.Mode.CREATE -> stringResource(R.string.child_profiles_profile_title)
        },
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = {
                    actionHandler(ChildProfileAction.GoBack)
                }
            )
        },
        actions = {
            // Show skip button only in family setup mode
            if (isInitialFamilySetup) {
                // The label is upper-cased at render time, so the resource string keeps its normal
                // casing.
                TextActionButton(
                    text = stringResource(R.string.child_profiles_profile_skip).uppercase(),
                    onClick = {
                        actionHandler(ChildProfileAction.Skip)
                    },
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
    ) { contentPaddings ->
        AnimatedContent(
            targetState = dataLoadingState,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPaddings.combinedPadding())
                .consumeWindowInsets(contentPaddings.combinedPadding()),
            contentKey = {
                // Loading and Success share one key so switching between them does not animate
                if (it is ChildDetailState.DataLoadingState.Loading ||
                    it is ChildDetailState.DataLoadingState.Success
                ) {
                    "LoadingOrSuccess"
                } else {
                    // Idle and Error fall back to their runtime class as the key, so a change to
                    // or from them animates. Changes between Loading and Success keep the same
                    // content in place.
                    it.javaClass
                }
            }
        ) { loadingState ->
            when (loadingState) {
                // Idle draws nothing, leaving an empty padded area until loading starts.
                ChildDetailState.DataLoadingState.Idle -> {}
                // Loading and Success share one branch so the form stays composed. Only its
                // isLoading flag changes, which matches the shared content key above.
                ChildDetailState.DataLoadingState.Loading,
                ChildDetailState.DataLoadingState.Success -> {
                    // The scaffold's combined padding is already applied on AnimatedContent and
                    // consumed there. Only the wave padding is passed down so the inner content
                    // can place itself with it.
                    ChildProfileContent(
                        mode = mode,
                        isLoading = loadingState is ChildDetailState.DataLoadingState.Loading,
                        contentPadding = contentPaddings.wavePadding,
                        actionHandler = actionHandler,
                        photoUpdateState = photoUpdateState,
                        submittingState = submittingState,
                        removeChildProfileState = removeChildProfileState,
                        formFields = formFields,
                        photoUri = photoUri,
                        isSaveEnabled = isSaveEnabled,
                        isActionsEnabled = isActionsEnabled,
                        wasPhotoEdited = wasPhotoEdited,
                        isFieldsEnabled = isFieldsEnabled,
                        isInitialFamilySetup = isInitialFamilySetup,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // A failed load replaces the form entirely, and the only way back offered is the
                // retry action.
                ChildDetailState.DataLoadingState.Error -> {
                    // It gets the same wave padding as the form, so the header art lines up with
                    // the form's header.
                    ChildDetailScreenErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        actionHandler = actionHandler,
                        contentPadding = contentPaddings.wavePadding
                    )
                }
            }
        }
    }
}

/**
 * Error view built on the same dynamic header layout as the form: an error image, a title, a retry
 * button and the support text.
 */
@Composable
private fun ChildDetailScreenErrorContent(
    modifier: Modifier = Modifier,
    actionHandler: (ChildProfileAction) -> Unit,
    contentPadding: PaddingValues,
) {
    // The image is given no content description, so the title text carries the meaning for
    // accessibility.
    ContentWithDynamicHeader(
        dynamicHeader = {
            Image(
                painter = painterResource(R.drawable.img_error),
                contentDescription = null
            )
        },
        modifier = modifier,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Retry button
                LargeFilledActionButton(
                    text = stringResource(R.string.try_again),
                    onClick = {
                        actionHandler(ChildProfileAction.RetryLoad)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )

                // A link tap forwards the tapped value inside OpenContactSupportLink, leaving it
                // to the action handler to open it.
                renderContactSupportText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    isCentered = false,
                    onLinkClick = { value ->
                        actionHandler(ChildProfileAction.OpenContactSupportLink(value))
                    }
                )
            }
        },
        contentPadding = contentPadding,
        header = {
            Text(text = stringResource(R.string.error_title))
        },
    )
}

/**
 * Lays out the form, its bottom fade and the action buttons. It takes the same state objects as
 * the outer screen and splits them between the form and the buttons.
 */
@Composable
private fun ChildProfileContent(
    mode: ChildDetailState.Mode,
    isLoading: Boolean,
    contentPadding: PaddingValues,
    actionHandler: (ChildProfileAction) -> Unit,
    photoUpdateState: ChildDetailState.PhotoUpdateState,
    submittingState: ChildDetailState.SubmittingState,
    removeChildProfileState: ChildDetailState.RemoveChildProfileState,
    formFields: ChildDetailState.FormFields,
    photoUri: Uri?,
    isSaveEnabled: Boolean,
    isActionsEnabled: Boolean,
    wasPhotoEdited: Boolean,
    isFieldsEnabled: Boolean,
    isInitialFamilySetup: Boolean,
    modifier: Modifier = Modifier
) {
    // imePadding on the outer column lifts the buttons above the keyboard. The insets consumed by
    // the parent AnimatedContent keep the system bar padding from being applied twice.
    Column(
        modifier = modifier.imePadding()
    ) {
        // weight(1f) gives the form all height left after the buttons and support text, so those
        // stay pinned at the bottom while the form scrolls inside this box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Form content
            ChildDetailFormContent(
                isLoading = isLoading,
                isActionsEnabled = isFieldsEnabled,
                isInitialFamilySetup = isInitialFamilySetup,
                contentPadding = contentPadding,
                actionHandler = actionHandler,
                photoUpdateState = photoUpdateState,
                formFields = formFields,
                photoUri = photoUri,
                modifier = Modifier.fillMaxSize()
            )

            // Fade over the bottom edge of the scrolling form
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .align(Alignment.BottomCenter)
                    .fadeOutBackground(SelteRixTheme.colors.background, FadeDirection.BottomTop)
            )
        }

        // Action buttons
        ChildDetailActionButtons(
            mode = mode,
            actionHandler = actionHandler,
            removeChildProfileState = removeChildProfileState,
            submittingState = submittingState,
            isSaveEnabled = isSaveEnabled,
            isActionsEnabled = isActionsEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        // This support text sits under the buttons and uses no horizontal padding, unlike the
        // button column above it.
        renderContactSupportText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            isCentered = false,
            onLinkClick = { value ->
                actionHandler(ChildProfileAction.OpenContactSupportLink(value))
            }
        )
    }
}

// =============================================================================
// CompositionLocal Providers
// =============================================================================

@Composable
internal fun provideChildDetailLocals(
    content: @Composable () -> Unit,
) {
    // Formatters supplied here are visible only to composables called inside content. Screens that
    // read LocalDateFormatter or LocalUnitNumberFormatter must therefore be wrapped by this
    // function.
    CompositionLocalProvider(
        LocalDateFormatter provides BirthdayConverter(),
        LocalUnitNumberFormatter provides UnitLabelFormatter(),
    ) {
        // Called exactly once, inside the provider scope, so the formatters cover the whole
        // subtree.
        content()
    }
}
