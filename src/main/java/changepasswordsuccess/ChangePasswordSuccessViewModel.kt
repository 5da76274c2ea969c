package changepasswordsuccess

import account.dependant.AccountStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull

class ChangePasswordSuccessViewModel(
    private val accountSingler: AccountStateFlow,
) : ViewModel() {
    private val countryCodeState = MutableStateFlow(ProfileChangePasswordSuccessState.EMPTY)
    val countryCodeFlow = countryCodeState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so it is not repeated on configuration changes.
        loadCountryCode()
    }

    private fun loadCountryCode() {
        viewModelScope.launch {
            // The state stays EMPTY until the account's Single emits. The load is cancelled if the
            // ViewModel is cleared first.
            // A failed load completes empty and leaves the state as it is.
            val account = accountSingler.withErrorLogging().onErrorComplete().awaitSingleOrNull() ?: return@launch
            countryCodeState.update { it.copy(countryCode = account.countryCode) }
        }
    }
}
