/*
 * Lays out the change-email form from a single ProfileChangeEmailState: two email fields at the
 * top, the continue button pushed to the bottom, and an error dialog. The button's look is derived
 * from the loading state and canBeSubmitted. Every user action goes straight to the caller's
 * callbacks, which default to no-ops.
 */
package account.changeemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import components.EmailField
import components.ErrorDialog
import components.RepeatedEmailField

@Composable
fun ProfileChangeEmailScreenLayout(
    state: ProfileChangeEmailState,
    modifier: Modifier = Modifier,
    onNewEmailChange: (String) -> Unit = {},
    onNewEmailRepeatedChange: (String) -> Unit = {},
    onContinue: () -> Unit = {},
    onDismissError: () -> Unit = {},
) {
    // Order matters here. Loading and Success are checked before canBeSubmitted, so a Success
    // state with canBeSubmitted false still shows SUCCESS. Every other loading state, such as
    // Error or Validating, falls through to the canBeSubmitted check.
    val buttonState = when {
        state.loadingState is ProfileChangeEmailState.LoadingState.Loading -> ButtonState.LOADING
        state.loadingState is ProfileChangeEmailState.LoadingState.Success -> ButtonState.SUCCESS
        !state.canBeSubmitted -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmailField(
            state = state,
            onNewEmailChange = onNewEmailChange,
            modifier = Modifier.fillMaxWidth()
        )
        RepeatedEmailField(
            state = state,
            onNewEmailRepeatedChange = onNewEmailRepeatedChange,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
        )
        // Weight 1f takes the column's leftover height, which pushes the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        LargeFilledActionButton(
            text = stringResource(R.string.continue_button),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            state = buttonState
        )
    }
    // Sits outside the Column, so it takes no part in the form's vertical arrangement. It receives
    // the whole state, and onDismissError is its only way back to the caller.
    ErrorDialog(
        state = state,
        onDismissError = onDismissError
    )
}
