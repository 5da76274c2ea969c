/*
 * Provides composable renderers for a country-selection screen, each fed fixed sample data: two
 * icons, a shimmering placeholder row, a country list item in both selection states, and the
 * screen content in its Loaded, Loading and Error states. The companion object holds one shared
 * instance and wraps each renderer in a composable lambda. The class has no fields, so every
 * lambda calls through the same stateless instance.
 */
package app.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import app.ui.effect.shimmerPlaceholder
import kotlinx.collections.immutable.toPersistentList
import meltaza.model.Country
import app.defaults.ThemeColors

class CountrySelectionComposables {
    @Composable
    fun renderSearchIcon() {
        Image(
            painterResource(R.drawable.ic_search),
            null,
            colorFilter = ColorFilter.tint(ThemeColors.current.onSurface)
        )
    }

    // Loading placeholder row; every row after the first gets extra top spacing
    @Composable
    fun LazyItemScope.renderCountryItem(index: Int) {
        // Top padding comes before the horizontal padding and the 48dp height, and the shimmer
        // comes last, so the shimmer covers only the inner 48dp box, not the margins. For example,
        // index 0 gets no top gap and index 3 gets 16dp. animateItem comes from the LazyItemScope
        // receiver, so this must be called from a lazy list item.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .then(if (index != 0) Modifier.padding(top = 16.dp) else Modifier)
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .animateItem()
            .shimmerPlaceholder(shape = RoundedCornerShape(16.dp)))
    }

    @Composable
    fun renderConfirmIcon() {
        Image(
            painterResource(R.drawable.ic_confirm),
            null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ThemeColors.current.onSurfaceVariant)
        )
    }

    @Composable
    fun renderCountryPickerSelected() {
        // Uses the same sample country as renderCountryPickerUnselected; the only difference
        // between the two is the true passed as the third argument.
        val country = Country("US", "United States")

        countryListItem(
            country,
            {},
            true
        )
    }

    @Composable
    fun renderCountryPickerUnselected() {
        val country = Country("US", "United States")

        countryListItem(
            country,
            {},
            false
        )
    }

    @Composable
    fun renderCountryList() {
        val allCountries = listOf(
            Country("US", "United States"),
            Country("CA", "Canada"),
            Country("GB", "United Kingdom")
        ).toPersistentList()

        // Builds a Loaded state from the three-country list, an empty string, and two entries
        // taken from that list.
        val searchState = CountrySearchState.Loaded(
            allCountries,
            Country("US", "United States"),
            "",
            Country("CA", "Canada")
        )

        countrySelectionScreenContent(searchState, {})
    }

    @Composable
    fun renderCountryField() {
        // Passes the Loading object to the same content composable that renderCountryList fills
        // with Loaded data.
        countrySelectionScreenContent(
            CountrySearchState.Loading,
            {})
    }

    @Composable
    fun renderCountryFieldAlt() {
        // Passes Error, the third state these renderers show through
        // countrySelectionScreenContent.
        val searchState = CountrySearchState.Error

        countrySelectionScreenContent(
            searchState,
            {})
    }

    companion object {
        val instance = CountrySelectionComposables()

        val searchIconLambda: @Composable () -> Unit = { instance.apply { renderSearchIcon() } }
        /**
         * renderCountryItem is a member extension, so it needs two receivers: LazyItemScope from
         * the lambda and instance as the dispatch receiver, which apply brings into scope.
         */
        val itemLambda: @Composable LazyItemScope.(Int) -> Unit = { index -> instance.apply { renderCountryItem(index) } }
        val confirmIconLambda: @Composable () -> Unit = { instance.apply { renderConfirmIcon() } }
        private val countryPickerSelectedLambda: @Composable () -> Unit = { instance.apply { renderCountryPickerSelected() } }
        private val countryPickerUnselectedLambda: @Composable () -> Unit = { instance.apply { renderCountryPickerUnselected() } }
        private val countryListLambda: @Composable () -> Unit = { instance.apply { renderCountryList() } }
        private val countryFieldLambda: @Composable () -> Unit = { instance.apply { renderCountryField() } }
        private val countryFieldAltLambda: @Composable () -> Unit = { instance.apply { renderCountryFieldAlt() } }
    }
}
