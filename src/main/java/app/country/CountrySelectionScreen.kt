/*
 * Connects CountryPickerViewModel to the stateless CountrySelectionScreenContent: state flows down
 * from the view model, user actions are routed up to view-model calls, and navigation effects from
 * the view model become the onBack and onCountrySelected callbacks.
 */
package app.country

import meltaza.model.Country
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateful country-selection surface — resolves [CountryPickerViewModel] and reports
 * back navigation through [onBack] and a chosen country through [onCountrySelected].
 */
@Composable
internal fun CountrySelectionScreen(
    parameters: CountrySelectionParameters,
    onBack: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CountryPickerViewModel = koinViewModel(parameters = { parametersOf(parameters) }),
) {
    // Collection follows the composable's lifecycle, so state updates are only observed while it
    // is active.
    val state by viewModel.state.collectAsStateWithLifecycle()

    NavigationEffect(viewModel) { effect ->
        when (effect) {
            // Both Back and Retry effects leave the screen through the same onBack callback.
            CountryPickerAction.Back, CountryPickerAction.Retry -> onBack()
            is CountryPickerAction.SelectCountry -> onCountrySelected(effect.country)
        }
    }

    CountrySelectionScreenContent(
        state = state,
        actionHandler = { action ->
            when (action) {
                is CountrySearchAction.SearchChanged -> viewModel.setQuery(action.text)
                is CountrySearchAction.CountryClicked -> viewModel.selectCountry(action.country)
                // Cancel is routed to onRetry rather than calling onBack directly.
                CountrySearchAction.Cancel -> viewModel.onRetry()
                CountrySearchAction.RefreshCountries -> viewModel.refreshCountries()
            }
        },
        modifier = modifier,
    )
}
