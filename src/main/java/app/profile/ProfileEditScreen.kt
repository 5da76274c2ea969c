/*
 * Connects the profile edit view model to its layout. It collects the view model's state in a
 * lifecycle-aware way and forwards each user input callback to a view model method. One-off
 * navigation events open an external country picker, and its result is fed back through
 * selectCountry. Leaving the screen is driven by a state flag rather than by an event.
 */
package app.profile

import meltaza.model.Country
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileEditScreen(
    modifier: Modifier = Modifier,
    viewModel: EditProfileViewModel = koinViewModel(),
    onExit: () -> Unit,
    onCountryCodeEdit: (preselectedCountry: Country?, onCountrySelect: (Country?) -> Unit) -> Unit,
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    if (state.shouldLeaveEditScreen) {
        // The effect is keyed on Unit, so onExit runs once each time this branch enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            onExit()
        }
    }
    NavigationEffect(viewModel) { event ->
        when (event) {
            is ProfileEditEvent.EditCountry -> {
                // A null result from the picker is ignored, so the current country stays selected.
                onCountryCodeEdit(event.preselectedCountry) { country ->
                    if (country != null) viewModel.selectCountry(country)
                }
            }
        }
    }
    ProfileEditScreenLayout(
        state = state,
        modifier = modifier,
        onFirstNameChanged = viewModel::setFirstName,
        onLastNameChanged = viewModel::setLastName,
        onCountryClick = viewModel::submit,
        onRelationshipChanged = viewModel::setRelationshipToDependant,
        onSaveClick = viewModel::saveAccount,
        onSaveAction = viewModel::clearAlert,
        onErrorDismiss = viewModel::setConfirmed
    )
}
