package changepasswordsuccess

import account.dependant.AccountStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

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
            val account = try {
                accountSingler.withErrorLogging().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            countryCodeState.update { it.copy(countryCode = account.countryCode) }
        }
    }
}
