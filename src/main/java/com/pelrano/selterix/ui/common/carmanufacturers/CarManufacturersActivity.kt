/*
 * Shows a searchable car manufacturer list as the ManufacturerView of a ManufacturerPresenter and
 * ends by returning a name as the activity result. Every edit of the search text goes to the
 * presenter, and displayManufacturers puts the presenter's list into the adapter. Row taps reach
 * the presenter through onBrandSelected. Both navigate overrides set RESULT_OK with a name and
 * finish.
 */
package com.pelrano.selterix.ui.common.carmanufacturers

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.manufacturer.ManufacturerPresenter
import app.manufacturer.ManufacturerView
import app.ui.base.BaseActivity
import app.ui.binding.CarManufacturersBinding
import brand.BrandAdapter
import brand.list.ListItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import text.DefaultTextWatcher

/** The car manufacturer list that CarManufacturersContract opens; returns the picked name. */
class CarManufacturersActivity : BaseActivity(), ManufacturerView, BrandAdapter.BrandClickListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CarManufacturersBinding.inflate(layoutInflater) }
    /**
     * Injected by Koin on first access, with lifecycleScope as its parameter.
     */
    private val presenter: ManufacturerPresenter by inject { parametersOf(lifecycleScope) }
    /**
     * Built with this activity as its click listener, so row taps arrive at onBrandSelected.
     */
    private val adapter = BrandAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        binding.manufacturersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.manufacturersRecyclerView.adapter = adapter
        // Fires after each change, not only on submit, so the presenter sees every intermediate
        // string.
        binding.manufacturersSearch.addTextChangedListener(object : DefaultTextWatcher {
            override fun afterTextChanged(s: Editable?) = presenter.onSearchTextChanged(s.toString())
        })
        // Attaching after the adapter and watcher are set means a list delivered right away has
        // somewhere to go.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBrandSelected(brand: String) = presenter.onManufacturerSelected(brand)

    override fun displayManufacturers(manufacturers: List<ListItem>) = adapter.setBrandItems(manufacturers)

    /**
     * No progress indicator is shown; the call is accepted and ignored.
     */
    override fun showProgressBar() = Unit

    override fun navigateToModelSelection(name: String) {
        // CarManufacturersContract.parseResult reads this extra. Leaving by back sets no result,
        // so the activity ends with RESULT_CANCELED and the contract returns null.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_MANUFACTURER, name))
        finish()
    }

    /** A name not in the list: the typed search text is returned as the manufacturer. */
    override fun navigateToManufacturerAdd() = navigateToModelSelection(binding.manufacturersSearch.text.toString())

    companion object {
        // The one key shared with CarManufacturersContract; changing it on only one side would
        // make the contract read null.
        const val EXTRA_MANUFACTURER = "car_manufacturer"
    }
}
