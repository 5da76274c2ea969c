/*
 * Renders the profile menu from two inputs: ProfileMenuState supplies the displayed user data and
 * decides which options appear, while ProfileState drives the logout and delete-account button
 * visuals and which delete dialog is open. The screen keeps no state of its own, and every click
 * is passed straight to a caller-supplied callback. Buttons and dialogs therefore change only when
 * the caller updates profileState. The delete flow runs through deleteAccountState:
 * NEEDS_CONFIRMATION opens the confirm dialog, ERROR_CANNOT_FINISH opens the error dialog, and
 * IN_PROGRESS and DONE show on the delete button itself.
 */
package app.profile2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.support.ContactSupportView
import profile.ProfileState
import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import actionbutton.TextActionButton
import actionbutton.ActionButtonDefaults
import app.ui.component2.InitialsAvatar
import app.ui.dialog3.ConfirmDialog
import app.ui.dialog3.InformationDialog
import app.defaults.ThemeColors

/**
 * Profile Menu Screen - Stateless composable that displays the profile menu UI.
 *
 * This screen shows:
 * - User profile information (initials avatar, name, email)
 * - Menu options (Edit Profile, Change Email, Change Password)
 * - Logout button
 * - Delete account button
 * - Contact support view and delete account dialogs
 */
@Composable
fun ProfileMenuScreenLayout(
    state: ProfileMenuState,
    profileState: ProfileState,
    onEditProfile: () -> Unit,
    onChangeEmail: () -> Unit,
    onChangePassword: () -> Unit,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    onDeleteAccountConfirmed: () -> Unit,
    onDeleteAccountConfirmationDialogCanceled: () -> Unit,
    onDeleteAccountErrorDialogCanceled: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Maps each logout state one-to-one onto a button visual, for example IN_PROGRESS shows a
    // loading button. The when has no else branch, so every LogoutState value needs its own case
    // here.
    val logoutButtonState = when (profileState.logoutState) {
        ProfileState.LogoutState.IDLE -> ButtonState.NORMAL
        ProfileState.LogoutState.IN_PROGRESS -> ButtonState.LOADING
        ProfileState.LogoutState.DONE -> ButtonState.SUCCESS
    }

    // The else branch covers every other delete state, including NEEDS_CONFIRMATION and
    // ERROR_CANNOT_FINISH, so the delete button stays normal while either dialog is open and only
    // turns loading or success once the delete is running or finished.
    val deleteButtonState = when (profileState.deleteAccountState) {
        ProfileState.DeleteAccountState.IN_PROGRESS -> ButtonState.LOADING
        ProfileState.DeleteAccountState.DONE -> ButtonState.SUCCESS
        else -> ButtonState.NORMAL
    }

    Column(
        modifier = modifier.padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Account Picture
        Surface(
            modifier = Modifier.size(width = 108.dp, height = 120.dp),
            shape = RoundedCornerShape(24.dp),
            color = ThemeColors.colors.primary
        ) {
            // The avatar shows only the precomputed initials; userPictureUrl from the state is not
            // read anywhere on this screen.
            InitialsAvatar(state.userInitials)
        }

        // Name and Email
        Text(
            text = state.userName,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            color = ThemeColors.colors.onSurface,
            style = ThemeColors.typography.title
        )
        Text(
            text = state.userEmail,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp),
            color = ThemeColors.colors.onSurfaceVariant,
            style = ThemeColors.typography.body
        )

        // Menu Options
        Column(modifier = Modifier.padding(horizontal = 32.dp, vertical = 20.dp)) {
            TextActionButton(
                text = stringResource(R.string.family_center_profile_edit_profile),
                onClick = { invokeEditProfile(onEditProfile) },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(0.dp)
            )
            // Change Email stays visible but is disabled when hasPassword is false, while Change
            // Password below is left out entirely in that case.
            TextActionButton(
                text = stringResource(R.string.change_email_title),
                onClick = { invokeChangeEmail(onChangeEmail) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.hasPassword,
                contentPadding = PaddingValues(0.dp)
            )
            if (state.hasPassword) {
                TextActionButton(
                    text = stringResource(R.string.change_password),
                    onClick = { invokeChangePassword(onChangePassword) },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp)
                )
            }
        }

        // The weighted spacer takes whatever height is left in the outer Column, pushing the
        // logout and delete buttons down toward the bottom of the space the caller's modifier
        // provides.
        Spacer(modifier = Modifier.weight(1f))

        // Logout Button
        LargeFilledActionButton(
            text = stringResource(R.string.settings_log_out),
            onClick = onLogout,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            state = logoutButtonState,
        )

        // Delete Account Button
        LargeOutlinedActionButton(
            text = stringResource(R.string.settings_delete_account_button_title),
            onClick = onDeleteAccount,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            state = deleteButtonState,
            colors = ActionButtonDefaults.outlinedButtonColors(
                ThemeColors.colors.error,
                ThemeColors.colors.error
            ),
        )

        // Contact Support (only if country code is not blank)
        state.countryCode.takeUnless { it.isBlank() }?.let {
            // The factory runs when the view is created, and the country code is copied into it
            // only there; with no update block, a later change to state.countryCode does not reach
            // an existing view. Blank codes, such as the empty one in ProfileMenuState.EMPTY, skip
            // this block, so no view is created.
            AndroidView(
                factory = { context -> createContactSupportView(state, context) },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            )
        }

        // Dialogs
        if (profileState.deleteAccountState == ProfileState.DeleteAccountState.NEEDS_CONFIRMATION) {
            // Both buttons only report to their callbacks, and the dialog stays on screen until
            // the caller moves deleteAccountState away from NEEDS_CONFIRMATION.
            ConfirmDialog(
                title = stringResource(R.string.settings_delete_account_alert_title),
                text = stringResource(R.string.settings_delete_account_alert_message),
                dismissButtonLabel = stringResource(R.string.cancel_dialog),
                confirmButtonLabel = stringResource(R.string.settings_delete_account_alert_delete_action_title),
                onDismiss = { invokeDeleteConfirmationCanceled(onDeleteAccountConfirmationDialogCanceled) },
                onConfirm = { invokeDeleteAccountConfirmed(onDeleteAccountConfirmed) },
            )
        }

        if (profileState.deleteAccountState == ProfileState.DeleteAccountState.ERROR_CANNOT_FINISH) {
            // As with the confirm dialog, dismissing only calls the callback; the dialog closes
            // once deleteAccountState no longer equals ERROR_CANNOT_FINISH.
            InformationDialog(
                onDismiss = { invokeDeleteErrorDismissed(onDeleteAccountErrorDialogCanceled) },
                title = stringResource(R.string.settings_delete_account_error_title),
                text = stringResource(R.string.settings_delete_account_error_message),
                dismissButtonLabel = stringResource(R.string.ok),
            )
        }
    }
}

/**
 * Builds the view-based support widget for AndroidView and passes in the country code once, at
 * creation time.
 */
private fun createContactSupportView(state: ProfileMenuState, context: Context): ContactSupportView {
    return ContactSupportView(context).apply {
        setCountryCode(state.countryCode)
    }
}

/**
 * Each invoke helper below just calls the lambda it receives; the click handlers above go through
 * them instead of calling the callbacks directly.
 */
private fun invokeDeleteConfirmationCanceled(onDeleteAccountConfirmationDialogCanceled: () -> Unit) {
    onDeleteAccountConfirmationDialogCanceled()
}

private fun invokeDeleteAccountConfirmed(onDeleteAccountConfirmed: () -> Unit) {
    onDeleteAccountConfirmed()
}

private fun invokeDeleteErrorDismissed(onDeleteAccountErrorDialogCanceled: () -> Unit) {
    onDeleteAccountErrorDialogCanceled()
}

private fun invokeEditProfile(onEditProfile: () -> Unit) {
    onEditProfile()
}

private fun invokeChangeEmail(onChangeEmail: () -> Unit) {
    onChangeEmail()
}

private fun invokeChangePassword(onChangePassword: () -> Unit) {
    onChangePassword()
}
