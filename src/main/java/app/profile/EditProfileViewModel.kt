/*
 * Holds the editable state of a profile form in one MutableStateFlow, which the screen observes
 * through stateFlow. On construction it loads the account, family membership and country list,
 * fills the name, country and relationship fields, and marks the data as loaded. Each setter
 * changes one field and recomputes canBeSubmitted. saveAccount sends the current fields to the
 * relationship updater, tracks an event and, after a short pause, flags that the screen should be
 * left; failures in loading and saving unwrap an ApolloNetworkException before choosing the state
 * to show.
 */
package app.profile

import account.CountryLoader
import account.dependant.AccountStateFlow
import account.dependant.DependantRelationshipUpdater
import meltaza.model.Country
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ActionTypeTrackedEvent
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import com.apollographql.apollo.exception.ApolloNetworkException
import com.ralnetra.meltaza.exception.ApiException
import family.FamilyMembershipUseCase
import family.FamilyRelationship
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import tracking2.AnalyticsTracker

class EditProfileViewModel(
    private val accountSingler: AccountStateFlow,
    private val getCountriesUseCase: CountryLoader,
    private val updateAccountUseCase: DependantRelationshipUpdater,
    private val tracker: AnalyticsTracker,
    private val getMyFamilyMembershipUseCase: FamilyMembershipUseCase,
) : ViewModel(), ActionSink<ProfileEditEvent> {

    private val store = NavigationActionChannel<ProfileEditEvent>()
    /**
     * Starts as ProfileEditState.EMPTY; every change goes through copy, so fields not named in it
     * are kept.
     */
    private val state = MutableStateFlow<ProfileEditState>(ProfileEditState.EMPTY)
    val stateFlow = state.asStateFlow()

    override val actions: Flow<ProfileEditEvent> = store.actions

    init {
        init()
    }

    /**
     * Runs during construction, so loading starts as soon as the view model exists and is bound to
     * viewModelScope.
     */
    private fun init() {
        loadAccount()
        updateFormValidity()
    }

    /**
     * Whitespace-only values count as blank; for example a Country with code "DE" and an empty
     * name keeps canBeSubmitted false.
     */
    private fun updateFormValidity() {
        val canBeSubmitted =
            state.value.userFirstName.isNotBlank() &&
                    state.value.userLastName.isNotBlank() &&
                    state.value.userCountry.code.isNotBlank() &&
                    state.value.userCountry.name.isNotBlank()

        state.update { it.copy(canBeSubmitted = canBeSubmitted) }
    }

    private fun loadAccount() {
        viewModelScope.launch {

            try {
                // The three loads run one after another, so if any one throws, the state update
                // below is skipped and the catch block decides the data state.
                val account = accountSingler.withErrorLogging().await()
                val familyRelationship = getMyFamilyMembershipUseCase.getMyFamilyMembership()

                val countries = getCountriesUseCase.loadCountries()
                val initialCountryCode = account.countryCode
                // If no loaded country matches the account's code, the name stays empty while the
                // code is kept.
                val initialCountryName = countries.firstOrNull { it.code == account.countryCode }?.name ?: ""
                val initialCountry = Country(initialCountryCode, initialCountryName)
                val userRelationShip = familyRelationship.relationshipToDependant
                state.update {
                    it.copy(
                        userInitials = account.initials,
                        userFirstName = account.givenName,
                        userLastName = account.familyName,
                        userCountry = initialCountry,
                        userRelationShip = userRelationShip,
                        dataState = ProfileEditState.DataState.Loaded
                    )
                }
            } catch (error: Exception) {
                // Throws if the coroutine was cancelled, so a cancelled load ends here instead of
                // writing an error state.
                ensureActive()
                // In some cases we have to retrieve the cause from the ApolloNetworkException
                // in order to handle the error correctly.
                val e = (error as? ApolloNetworkException)?.cause ?: error
                // Only one level of cause is taken; when the cause is null the original exception
                // is used.
                when (e) {
                    is ApiException -> {
                        // API failures show the server's error description.
                        state.update { it.copy(dataState = ProfileEditState.DataState.DataError(e.apiError.errorDescription)) }
                    }

                    is UnknownHostException -> {
                        state.update { it.copy(dataState = ProfileEditState.DataState.Loading) }
                    }

                    else -> {
                        state.update { it.copy(dataState = ProfileEditState.DataState.DataError(e.localizedMessage)) }
                    }
                }
            }
        }
    }

    /**
     * Lets the screen ask to close without saving anything.
     */
    fun setConfirmed(){
        state.value = state.value.copy(shouldLeaveEditScreen = true)
    }

    /**
     * Resets submittingState to Idle once the screen has dealt with the shown result.
     */
    fun clearAlert() {
        state.value = state.value.copy(submittingState = ProfileEditState.SubmittingState.Idle)
    }

    fun saveAccount() {
        viewModelScope.launch {

            state.value = state.value.copy(submittingState = ProfileEditState.SubmittingState.SubmitFailed)

            try {
                // Reads every field from state at call time, so the latest edits are sent;
                // canBeSubmitted is not checked here.
                updateAccountUseCase.updateDependantRelationship(
                    firstName = state.value.userFirstName,
                    lastName = state.value.userLastName,
                    countryCode = state.value.userCountry.code,
                    relationshipToDependant = state.value.userRelationShip
                )
                // Reached only when the update call returned without throwing.
                tracker.track(ActionTypeTrackedEvent("user profile changed"))

                state.update { it.copy(submittingState = ProfileEditState.SubmittingState.Submitted) }
                // The 500 ms pause keeps Submitted visible before the leave flag is set;
                // cancellation during it leaves shouldLeaveEditScreen false.
                delay(500)
                state.update { it.copy(shouldLeaveEditScreen = true) }
            } catch (error: Exception) {
                // Same cancellation check as in loadAccount, applied to saving.
                ensureActive()
                // In some cases we have to retrieve the cause from the ApolloNetworkException
                // in order to handle the error correctly.
                val e = (error as? ApolloNetworkException)?.cause ?: error
                when (e) {
                    is ApiException -> {
                        state.update { it.copy(submittingState = ProfileEditState.SubmittingState.SubmittingError(e.apiError.errorDescription)) }
                    }

                    is UnknownHostException -> {
                        state.update { it.copy(submittingState = ProfileEditState.SubmittingState.Submitting) }
                    }

                    else -> {
                        state.update { it.copy(submittingState = ProfileEditState.SubmittingState.SubmittingError(e.localizedMessage)) }
                    }
                }
            }

        }
    }

    /**
     * The field update and the validity recompute run in this order, so the check always sees the
     * new country.
     */
    fun selectCountry(country: Country) {
        state.update { it.copy(userCountry = country) }
        updateFormValidity()
    }

    fun submit() {
        sendAction(
            ProfileEditEvent.EditCountry(state.value.userCountry)
        )
    }

    fun setFirstName(firstName: String) {
        state.update { it.copy(userFirstName = firstName) }
        updateFormValidity()
    }

    fun setLastName(lastName: String) {
        state.update { it.copy(userLastName = lastName) }
        updateFormValidity()
    }

    /**
     * The relationship is not part of the validity rule, so this recompute leaves canBeSubmitted
     * as it was.
     */
    fun setRelationshipToDependant(relationshipToDependant: FamilyRelationship) {
        state.update { it.copy(userRelationShip = relationshipToDependant) }
        updateFormValidity()
    }

    /**
     * Forwards to the channel whose actions flow is exposed above, so events reach whoever
     * collects actions.
     */
    override fun sendAction(action: ProfileEditEvent) {
        store.sendAction(action)
    }
}
