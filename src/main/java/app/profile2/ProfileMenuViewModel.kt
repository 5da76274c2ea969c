package app.profile2

import account.dependant.AccountStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull

/** The signed-in account as the profile menu shows it; EMPTY until the account has loaded. */
class ProfileMenuViewModel(
    private val accountSingler: AccountStateFlow,
) : ViewModel() {
    private val state = MutableStateFlow(ProfileMenuState.EMPTY)
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed load completes empty and leaves the state as it is.
            val account = accountSingler.withErrorLogging().onErrorComplete().awaitSingleOrNull() ?: return@launch
            state.value = ProfileMenuState(
                userInitials = account.initials,
                userName = "${account.givenName} ${account.familyName}",
                userEmail = account.email,
                userPictureUrl = null,
                countryCode = account.countryCode,
                hasPassword = account.hasPassword,
            )
        }
    }
}
