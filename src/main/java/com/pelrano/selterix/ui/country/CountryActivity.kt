/*
 * Shows a searchable list of countries and hands the picked country back to the caller as an
 * activity result. The activity makes no decisions itself. It forwards search text and
 * up-navigation to the presenter. The presenter then drives the screen through showCountries,
 * selectCountry, returnResult and close. The adapter is built from the country code in the launch
 * intent, which createIntent stores under COUNTRY_CODE.
 */
package com.pelrano.selterix.ui.country

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import com.pelrano.selterix.data.model.response.Country
import country.CountryAdapter
import country.CountryParams
import country.CountryPresenter
import country.CountryView
import databinding.CountryBinding
import extensions.requireExtras
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class CountryActivity : BaseActivity(), CountryView, AndroidScopeComponent {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CountryBinding.inflate(layoutInflater) }
    override val scope: Scope by activityScope()
    private val presenter by scope.inject<CountryPresenter>()

    // The adapter receives the preselected country code from the launching intent.
    private val adapter: CountryAdapter by scope.inject {
        // A missing or null extra becomes null here, so createIntent(ctx, null) gives the adapter
        // CountryParams(null).
        requireExtras(intent)
                .getString(COUNTRY_CODE, null)
                .let(::CountryParams)
                .let { parametersOf(it) }
    }

    companion object Launcher {
        const val COUNTRY_CODE = "country_code"

        fun createIntent(context: Context, selectedCountryCode: String?): Intent =
                Intent(context, CountryActivity::class.java)
                        .apply { putExtra(COUNTRY_CODE, selectedCountryCode) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(binding.toolbar)

        binding.countryList.layoutManager = LinearLayoutManager(this)
        binding.countryList.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        binding.countrySearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit sends the whole current text, not the changed part, and the other two
                // watcher callbacks do nothing.
                editable?.run { presenter.onSearchChanged(toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The presenter is attached only after the list, adapter and listeners are wired, so its
        // first callbacks, such as showCountries, find the adapter already in place.
        presenter.attach(this)

        // The default result is cancel, so closing without a pick reports RESULT_CANCELED to the
        // caller. returnResult overwrites it with RESULT_OK.
        setResult(RESULT_CANCELED)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    private fun onNavigationClick(v: View) {
        presenter.onNavigateUp()
    }

    override fun showCountries(countries: List<Country>) {
        adapter.setCountries(countries)
    }

    override fun selectCountry(countryCode: String) {
        adapter.selectCountry(countryCode)
    }

    override fun returnResult(code: String, name: String) {
        // This only sets the result and does not finish the activity, which stays open until
        // close() is called. The name is stored under a literal key that is not kept in the
        // companion, so callers must read it by that exact string.
        setResult(RESULT_OK, Intent().apply {
            putExtra(COUNTRY_CODE, code)
            putExtra("country_name", name)
        })
    }

    override fun close() {
        finish()
    }
}
