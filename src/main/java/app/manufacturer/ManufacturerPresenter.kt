/*
 * Drives the manufacturer selection screen. attach loads brands in the given coroutine scope,
 * shows them and caches them. Later search text filters that cached list. The other handlers pass
 * straight through to view calls for progress and navigation.
 */
package app.manufacturer

import timber.log.Timber
import app.extension.filterBrandsByName
import app.ui.base.BaseCleanupPresenter
import brand.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import vehicle.BrandLoader

class ManufacturerPresenter(
    private val getCarManufacturerUseCase: BrandLoader,
    private val lifecycleCoroutineScope: CoroutineScope) : BaseCleanupPresenter<ManufacturerView>() {


    /**
     * Stays empty until a load succeeds, so a search before then displays an empty list.
     */
    private var manufacturers: List<ListItem> = emptyList()


    fun attach(mvpView: ManufacturerView) {
        super.attachView(mvpView)
        lifecycleCoroutineScope.launch {
            try {
                val brands = getCarManufacturerUseCase.loadBrands()
                view.displayManufacturers(brands)
                // Caching happens after display, so if displayManufacturers throws, the list is
                // not cached.
                setManufacturers(brands)
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled
                ensureActive()
                // A failure that is not a cancellation is only logged, and the view is left as it
                // was.
                Timber.e(e)
            }
        }
    }

    fun onRetry() {
        view.showProgressBar()
    }

    fun onManufacturerSelected(name: String) {
        view.navigateToModelSelection(name)
    }

    fun onAddClicked() {
        view.navigateToManufacturerAdd()
    }

    fun onSearchTextChanged(searchText: String){
        // The search text is lowercased before filtering, so "BMW" and "bmw" give the same result.
        view.displayManufacturers(manufacturers.filterBrandsByName(searchText.lowercase()))
    }

    fun setManufacturers(manufacturers: List<ListItem>) {
        this.manufacturers = manufacturers
    }

}
