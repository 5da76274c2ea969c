/*
 * Renders the profile edit screen from a single ProfileEditState, choosing between a loading
 * placeholder, a data-loading dialog and the editable form according to the data state. The public
 * entry point derives one field mode and one save-button state from the submitting state and
 * passes both into the form, so every form control reads the same derived values. User edits, the
 * country tap and the save tap are passed straight to caller callbacks; nothing here holds state
 * or changes it. Submit dialogs are drawn inside the form, while data-loading dialogs replace the
 * form.
 */
package app.profile

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.family.relationship.relationshipTitle
import app.heightpicker.InputFieldState
import app.heightpicker.ReadOnlyOutlinedTextFieldWithAction
import app.heightpicker.TextDropDownField
import app.heightpicker.TextInputField
import app.ui.component2.InitialsAvatar
import app.ui.dialog3.InformationDialog
import app.ui.placeholder.renderLoadingPlaceholder
import com.pelrano.selterix.R
import family.FamilyRelationship
import kotlinx.collections.immutable.toImmutableList

/**
 * Entry point; the default no-op callbacks let it be composed without wiring, for example in
 * previews. The passed modifier goes to whichever branch is shown.
 */
@Composable
fun ProfileEditScreenLayout(
    state: ProfileEditState,
    modifier: Modifier = Modifier,
    onFirstNameChanged: (String) -> Unit = {},
    onLastNameChanged: (String) -> Unit = {},
    onCountryClick: () -> Unit = {},
    onRelationshipChanged: (FamilyRelationship) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onSaveAction: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
) {
    // This when expression has no else branch, so it compiles only while it covers every
    // SubmittingState case, and any new case must be mapped here. Submitted and SubmitFailed make
    // the fields read-only; the other three leave them editable.
    val inputState: InputFieldState = when (state.submittingState) {
        ProfileEditState.SubmittingState.Submitted,
        ProfileEditState.SubmittingState.SubmitFailed -> InputFieldState.READ_ONLY

        is ProfileEditState.SubmittingState.SubmittingError,
        ProfileEditState.SubmittingState.Submitting,
        ProfileEditState.SubmittingState.Idle -> InputFieldState.NORMAL
    }

    // The branches are checked in order, so the submitting state wins over canBeSubmitted. For
    // example, Submitted with canBeSubmitted false still yields SUCCESS rather than DISABLED.
    // DISABLED applies only when no submit outcome matched.
    val buttonState = when {
        state.submittingState == ProfileEditState.SubmittingState.SubmitFailed -> ButtonState.LOADING
        state.submittingState == ProfileEditState.SubmittingState.Submitted -> ButtonState.SUCCESS
        !state.canBeSubmitted -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }

    // Only Loaded shows the form. Initial shows the placeholder. Loading and DataError both go to
    // the dialog composable, which picks its text by data state.
    when (state.dataState) {
        ProfileEditState.DataState.Initial -> Loader(modifier)

        ProfileEditState.DataState.Loading,
        is ProfileEditState.DataState.DataError ->
            DataLoadingDialog(
                state = state,
                onDismiss = onErrorDismiss,
            )

        ProfileEditState.DataState.Loaded ->
            ProfileEditContent(
                state = state,
                onFirstNameChanged = onFirstNameChanged,
                inputState = inputState,
                onLastNameChanged = onLastNameChanged,
                onRelationshipChanged = onRelationshipChanged,
                onCountryClick = onCountryClick,
                buttonState = buttonState,
                onSaveClick = onSaveClick,
                onSaveAction = onSaveAction,
                modifier = modifier,
            )
    }
}

/**
 * Shows a dialog for the SubmittingError and Submitting cases and draws nothing for any other
 * case. The caller wires dismissal to onSaveAction. A null error message falls back to the
 * unknown_error string.
 */
@Composable
private fun SubmitDialog(
    state: ProfileEditState,
    onDismiss: () -> Unit,
) {
    when (state.submittingState) {
        is ProfileEditState.SubmittingState.SubmittingError ->
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.error),
                text = state.submittingState.message ?: stringResource(R.string.unknown_error),
                dismissButtonLabel = stringResource(R.string.ok),
            )

        ProfileEditState.SubmittingState.Submitting ->
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.network_connection_error_title),
                text = stringResource(R.string.network_error),
                dismissButtonLabel = stringResource(R.string.ok),
            )

        else -> Unit
    }
}

/**
 * Picks the dialog text from the data state, using the error's message or unknown_error when it is
 * null. Its else branch covers Initial and Loaded, which the caller never routes here. Dismissal
 * calls onErrorDismiss.
 */
@Composable
private fun DataLoadingDialog(
    state: ProfileEditState,
    onDismiss: () -> Unit,
) {
    when (state.dataState) {
        is ProfileEditState.DataState.DataError ->
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.error),
                text = state.dataState.message ?: stringResource(R.string.unknown_error),
                dismissButtonLabel = stringResource(R.string.ok),
            )

        ProfileEditState.DataState.Loading ->
            InformationDialog(
                onDismiss = onDismiss,
                title = stringResource(R.string.network_connection_error_title),
                text = stringResource(R.string.network_error),
                dismissButtonLabel = stringResource(R.string.ok),
            )

        else -> Unit
    }
}

/**
 * Centers a full-width loading placeholder inside whatever bounds the caller's modifier gives.
 */
@Composable
private fun Loader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        renderLoadingPlaceholder(
            label = stringResource(R.string.please_wait_loading_message),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Lays the avatar, the form fields and the save button in a centered column. All field and button
 * modes come in as parameters rather than being read from state here.
 */
@Composable
private fun ProfileEditContent(
    state: ProfileEditState,
    onFirstNameChanged: (String) -> Unit,
    inputState: InputFieldState,
    onLastNameChanged: (String) -> Unit,
    onRelationshipChanged: (FamilyRelationship) -> Unit,
    onCountryClick: () -> Unit,
    buttonState: ButtonState,
    onSaveClick: () -> Unit,
    onSaveAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar tile has a fixed size of 108 by 120 dp, so long initials must fit inside it.
        Surface(
            modifier = Modifier.size(
                width = 108.dp,
                height = 120.dp,
            ),
            shape = RoundedCornerShape(24.dp),
            color = ThemeColors.colors.surfaceContainerHighest,
            content = { InitialsAvatar(state.userInitials) },
        )

        TextInputField(
            value = state.userFirstName,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            state = inputState,
            label = stringResource(R.string.first_name),
            onValueChange = onFirstNameChanged,
        )

        TextInputField(
            value = state.userLastName,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            state = inputState,
            label = stringResource(R.string.last_name),
            onValueChange = onLastNameChanged,
        )

        // firstOrNull gives null when no FamilyRelationship entry equals state.userRelationShip,
        // and the dropdown then starts with no selection. The option labels are resolved through
        // relationshipTitle string resources.
        TextDropDownField(
            value = FamilyRelationship.entries.firstOrNull { it == state.userRelationShip },
            possibleValues = FamilyRelationship.entries.toImmutableList(),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            state = inputState,
            label = stringResource(R.string.relationship_to_children),
            valueToString = { relationship ->
                stringResource(relationship.relationshipTitle())
            },
            onValueChange = onRelationshipChanged,
        )

        // This field takes no inputState, so the country action stays clickable even while the
        // other fields are read-only.
        ReadOnlyOutlinedTextFieldWithAction(
            value = state.userCountry.name,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = stringResource(R.string.country),
            onClick = onCountryClick,
        )

        // A weighted spacer takes up the leftover height, which pushes the save button to the
        // bottom when the column's height is bounded.
        Spacer(modifier = Modifier.weight(1f))

        LargeFilledActionButton(
            text = stringResource(R.string.save),
            onClick = onSaveClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            state = buttonState,
        )

        // Because this dialog sits inside the form content, submit dialogs can appear only while
        // dataState is Loaded.
        SubmitDialog(
            state = state,
            onDismiss = onSaveAction,
        )
    }
}
