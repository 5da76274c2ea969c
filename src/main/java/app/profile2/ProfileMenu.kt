/*
 * Shows the profile menu using UI state from a view model that Koin supplies. It reacts to logout
 * and account-deletion outcomes in the shared profile state and sends every menu action to the
 * profile handler. Navigation to the edit, email and password screens stays with the caller's
 * lambdas.
 */
package app.profile2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.extension.showToast
import com.pelrano.selterix.R
import org.koin.androidx.compose.koinViewModel
import profile.ProfileState.DeleteAccountState
import profile.ProfileState.LogoutState
import profile.ProfileState
import profile.ProfileHandler

@Composable
fun ProfileMenuScreen(
    profileState: ProfileState,
    onEditProfile: () -> Unit,
    onChangeEmail: () -> Unit,
    onChangePassword: () -> Unit,
    profileHandler: ProfileHandler,
    modifier: Modifier = Modifier,
    viewModel: ProfileMenuViewModel = koinViewModel()
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // When logout or account deletion is done, finish the profile flow
    if (profileState.logoutState == LogoutState.DONE
        || profileState.deleteAccountState == DeleteAccountState.DONE
    ) {
        // Keyed on Unit, so the handler runs once when this branch enters composition, not on
        // every recomposition while the state stays DONE.
        LaunchedEffect(Unit) {
            profileHandler.onProfileFinished()
        }
    }

    // Account deletion needs a fresh login: inform the user, then finish the profile flow
    if (profileState.deleteAccountState == DeleteAccountState.ERROR_NEEDS_RELOGIN) {
        val context = LocalContext.current
        // Runs once on entering this state: the toast comes first, then the same finish call as
        // the DONE branch.
        LaunchedEffect(Unit) {
            context.showToast(context.getString(R.string.settings_delete_account_error_invalid_token_android))
            profileHandler.onProfileFinished()
        }
    }

    // Deletion takes two steps. onDeleteAccount only shows the confirmation dialog, and only
    // onDeleteAccountConfirmed calls doDeleteAccount.
    ProfileMenuScreenLayout(
        profileState = profileState,
        state = uiState,
        onEditProfile = onEditProfile,
        onChangeEmail = onChangeEmail,
        onChangePassword = onChangePassword,
        onLogout = profileHandler::doLogout,
        onDeleteAccount = profileHandler::showDeleteAccountConfirmationDialog,
        onDeleteAccountConfirmed = profileHandler::doDeleteAccount,
        onDeleteAccountConfirmationDialogCanceled = profileHandler::hideDeleteAccountConfirmationDialog,
        onDeleteAccountErrorDialogCanceled = profileHandler::hideDeleteAccountErrorDialog,
        modifier = modifier
    )
}
