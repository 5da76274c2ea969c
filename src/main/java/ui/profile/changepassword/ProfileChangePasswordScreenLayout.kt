/*
 * Draws the change-password form from a ProfileChangePasswordState: three password fields at the
 * top, a full-width continue button at the bottom, and an error dialog. The layout keeps no state
 * of its own. Every edit and tap goes out through the callbacks, which default to no-ops so the
 * layout can be shown without a presenter.
 */
package ui.profile.changepassword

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
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import Hd.ErrorDialog
import Hd.NewPasswordInputField
import Hd.NewPasswordRepeatedInputField
import Hd.OldPasswordInputField
import com.pelrano.selterix.R

@Composable
fun ProfileChangePasswordScreenLayout(
    state: ProfileChangePasswordState,
    modifier: Modifier = Modifier,
    onOldPasswordChange: (String) -> Unit = {},
    onNewPasswordChange: (String) -> Unit = {},
    onNewPasswordRepeatedChange: (String) -> Unit = {},
    onSubmit: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Order matters here. Loading and Success take priority over canBeSubmitted, so Loading with
    // canBeSubmitted false still shows LOADING. Every other phase, including Submitting and Error,
    // falls through to the canBeSubmitted check.
    val buttonStatus = when {
        state.loadingState == ChangePasswordLoadingState.Loading -> ButtonState.LOADING
        state.loadingState == ChangePasswordLoadingState.Success -> ButtonState.SUCCESS
        !state.canBeSubmitted -> ButtonState.DISABLED
        else -> ButtonState.NORMAL
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {

        OldPasswordInputField(state = state) { onOldPasswordChange(it) }

        NewPasswordInputField(state = state, modifier = Modifier.padding(top = 16.dp)) { onNewPasswordChange(it) }

        NewPasswordRepeatedInputField(state = state, modifier = Modifier.padding(top = 16.dp)) { it ->
            onNewPasswordRepeatedChange(
                it
            )
        }

        // The weighted spacer takes up the height left in the column and pushes the continue
        // button down to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        LargeFilledActionButton(text = stringResource(R.string.continue_button),
            onClick = onSubmit, modifier = Modifier.fillMaxWidth(),
            state = buttonStatus)
    }

    ErrorDialog(state = state, onDismiss = { onDismiss() })
}
