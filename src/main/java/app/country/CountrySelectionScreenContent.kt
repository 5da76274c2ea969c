/*
 * Renders a country picker that reads a CountrySearchState and reports every user intent through
 * one actionHandler callback as a CountrySearchAction. The top composable wraps everything in a
 * branded toolbar scaffold and crossfades between states. Loading and Loaded share one content
 * tree, so moving between them does not animate. That tree stacks a search field over a lazy list:
 * during Loading the field is disabled and the list holds placeholder rows. Once Loaded, the list
 * shows an optional location-based header, then the filtered countries, with a letter-labelled
 * fast scrollbar. Error shows a retry view.
 */
package app.country

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.drawFastScrollbar
import ui.common.singletons.drawNetworkErrorContent
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.extensions.plus
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import meltaza.model.Country
import theme.AppTheme
import app.toolbar.NavigationBackButtonIcon
import app.ui.tools.copy

@Composable
fun CountrySelectionScreenContent(
    state: CountrySearchState,
    actionHandler: (CountrySearchAction) -> Unit,
    modifier: Modifier = Modifier
) = ScaffoldWithBrandedToolbar(
    modifier = modifier,
    title = stringResource(R.string.country_search_for_country),
    navigationIcon = {
        NavigationBackButtonIcon {
            // The back button only reports Cancel; whatever leaves the screen is up to the
            // handler.
            actionHandler(CountrySearchAction.Cancel)
        }
    },
) { contentPadding ->
    AnimatedContent(
        targetState = state,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentKey = {
            if (it is CountrySearchState.Loaded || it is CountrySearchState.Loading) {
                "LoadingOrLoadedState"
            } else {
                // Loading and Loaded map to one shared key, so a Loading to Loaded change keeps
                // the same content instead of fading. Other states key by their class, so two
                // Error instances in a row also do not re-animate.
                it.javaClass
            }
        }
    ) { targetState ->
        when (targetState) {
            is CountrySearchState.Loading, is CountrySearchState.Loaded -> {
                // One composable serves both states so the search field and list stay in place; it
                // branches on the state internally.
                CountrySelectionLoadingAndLoadedContentState(
                    state = targetState,
                    actionHandler = actionHandler,
                    contentPadding = contentPadding,
                    modifier = Modifier.fillMaxSize()
                )
            }

            is CountrySearchState.Error -> {
                // The scaffold padding is split: the part without the wave pads the error view
                // from outside, while the wave part is handed in as inner content padding. Retry
                // sends RefreshCountries.
                drawNetworkErrorContent(
                    onRetry = {
                        actionHandler(CountrySearchAction.RefreshCountries)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding.paddingWithoutWave),
                    contentPadding = contentPadding.wavePadding
                )
            }
        }
    }
}

/**
 * Emits four empty placeholder rows whose keys ("loading_country_0" to "loading_country_3") cannot
 * clash with the "country_" keys of real rows.
 */
private fun addLoadingItems(lazyListScope: LazyListScope) {
    val count = 4
    lazyListScope.items(
        count = count,
        key = { "loading_country_$it" },
        itemContent = {
            Box(modifier = Modifier.fillMaxWidth())
        }
    )
}

/**
 * Builds the Loaded list: an optional header item first, then one row per filtered country.
 * Country codes must be unique within filteredCountries, since LazyColumn rejects duplicate keys.
 */
private fun loadedListItems(
    lazyListScope: LazyListScope,
    state: CountrySearchState.Loaded,
    actionHandler: (CountrySearchAction) -> Unit
) {
    // The header appears only when a location-based country exists. It has its own key, so the
    // same country can also appear in the main list, and both rows show the check when it equals
    // selectedCountry.
    state.countryBasedOnUserLocation?.let { countryBasedOnUserLocation ->
        lazyListScope.item(
            key = "country_based_on_user_location"
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItem()
            ) {
                Text(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    text = stringResource(R.string.country_based_on_your_location),
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.textPrimary
                )
                CountryListItem(
                    country = countryBasedOnUserLocation,
                    onClick = {
                        actionHandler(CountrySearchAction.CountryClicked(countryBasedOnUserLocation))
                    },
                    selected = state.selectedCountry == countryBasedOnUserLocation
                )

            }
        }
    }
    // Rows are keyed by country code so animateItem can track a country as the filter adds or
    // removes others.
    lazyListScope.items(
        state.filteredCountries,
        key = { "country_${it.code}" }
    ) { country ->
        CountryListItem(
            country = country,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (state.filteredCountries.first() == country && state.countryBasedOnUserLocation != null) {
                        // The 24dp gap is added only to the first country, and only when the
                        // header sits above it. The item lambda runs only for existing items, so
                        // first() always has an element here.
                        Modifier.padding(top = 24.dp)
                    } else {
                        Modifier
                    }
                )
                .animateItem(),
            selected = state.selectedCountry == country,
            onClick = {
                actionHandler(CountrySearchAction.CountryClicked(country))
            }
        )
    }
}

/**
 * Consuming paddingWithoutWave first stops imePadding from adding keyboard inset the scaffold
 * already covers. The search field takes that padding with bottom zeroed, and the list takes it
 * with top zeroed, so the scaffold padding is applied exactly once across the two.
 */
@Composable
private fun CountrySelectionLoadingAndLoadedContentState(
    state: CountrySearchState,
    actionHandler: (CountrySearchAction) -> Unit,
    contentPadding: BrandedToolbarContentPadding,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .consumeWindowInsets(contentPadding.paddingWithoutWave)
            .imePadding()
    ) {
        CountrySelectionSearchInput(
            state = state,
            actionHandler = actionHandler,
            modifier = Modifier
                .padding(contentPadding.paddingWithoutWave.copy(bottom = 0.dp))
                .background(AppTheme.colors.surface)
                .padding(16.dp)
                .fillMaxWidth()
        )
        // weight(1f) gives the list all height left under the search field. The scrollbar receives
        // the same listState the LazyColumn uses, so it follows the scroll. With a header present,
        // index 0 maps to country -1, so getOrNull yields no label, and index 1 gives the first
        // letter of the first filtered country.
        CountrySelectionLazyColumnWithScrollbar(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = contentPadding.paddingWithoutWave.copy(top = 0.dp),
            content = if (state is CountrySearchState.Loaded) {
                {
                    loadedListItems(
                        this,
                        state,
                        actionHandler
                    )
                }
            } else {
                {
                    // While loading, only placeholders are emitted and no scrollbar is passed.
                    addLoadingItems(this)
                }
            },
            listState = rememberLazyListState(),
            scrollbar = if (state is CountrySearchState.Loaded) {
                { listState ->
                    drawFastScrollbar(
                        labelForIndex = { index ->
                            // The location header occupies the first list index.
                            val countryIndex = index - (if (state.countryBasedOnUserLocation != null) 1 else 0)
                            state.filteredCountries
                                .getOrNull(countryIndex)
                                ?.name
                                ?.firstOrNull()
                                ?.uppercaseChar()
                                ?.toString()
                        },
                        state = listState,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            } else {
                null
            }
        )
    }
}

/**
 * Only a Loaded state supplies a query and an enabled field; otherwise the text is empty and the
 * field is disabled. The shown value comes from the state rather than local memory, and each edit
 * is sent as SearchChanged.
 */
@Composable
private fun CountrySelectionSearchInput(
    state: CountrySearchState,
    actionHandler: (CountrySearchAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val label = stringResource(id = R.string.country)
    val text = if (state is CountrySearchState.Loaded) {
        state.searchQuery
    } else {
        ""
    }
    val fieldState = if (state is CountrySearchState.Loaded) {
        InputFieldState.NORMAL
    } else {
        InputFieldState.DISABLED
    }

    TextInputField(
        value = text,
        modifier = modifier,
        state = fieldState,
        label = label,
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        onValueChange = { text ->
            actionHandler(CountrySearchAction.SearchChanged(text))
        }
    )
}

/**
 * The whole row is one selectable target with the RadioButton role, so accessibility services read
 * the list as a single choice. The name takes all width left after the check icon.
 */
@Composable
private fun CountryListItem(
    country: Country,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .selectable(
            selected = selected,
            role = Role.RadioButton,
            onClick = onClick,
        )
        .padding(
            start = 16.dp,
            end = 24.dp,
            top = 8.dp,
            bottom = 8.dp
        ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    Text(
        modifier = Modifier.weight(1f),
        text = country.name,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
    )
    // Shows the check only while the row is selected.
    SegmentedButtonDefaults.Icon(
        active = selected,
        activeContent = {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
    )
}

/**
 * Overlays an optional scrollbar on a LazyColumn inside one Box. The list gets an extra 16dp
 * bottom padding so the last row does not sit flush against the edge. The scrollbar is padded with
 * the plain contentPadding so it lines up with the list's visible area.
 */
@Composable
private fun CountrySelectionLazyColumnWithScrollbar(
    contentPadding: PaddingValues,
    content: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    scrollbar: (@Composable (LazyListState) -> Unit)? = null,
) {
    Box(
        modifier = modifier
    ) {
        LazyColumn(
            state = listState,
            contentPadding = contentPadding + PaddingValues(bottom = 16.dp)
        ) {
            content()
        }
        // A null scrollbar, as during Loading, leaves the list without one.
        if (scrollbar != null) {
            Box(
                modifier = Modifier.padding(contentPadding)
            ) {
                scrollbar(listState)
            }
        }
    }
}
