package app.manufacturer

import brand.list.ListItem

/** The car manufacturer picker as ManufacturerPresenter drives it. */
interface ManufacturerView {
    fun displayManufacturers(manufacturers: List<ListItem>)
    fun showProgressBar()
    fun navigateToModelSelection(name: String)
    fun navigateToManufacturerAdd()
}
