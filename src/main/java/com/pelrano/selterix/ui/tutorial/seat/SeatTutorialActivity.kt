/*
 * Runs a paged seat tutorial in a ViewPager2 and hands decisions to a presenter. The presenter
 * answers through the SeatTutorialView methods to open product selection, close the activity, or
 * show or hide the skip menu item. Setup parameters are read from the launching intent when the
 * presenter is first resolved and are passed in as Koin parameters. onCreate attaches the view
 * before it wires up the pager and the listeners that forward events to the presenter, and
 * onDestroy detaches it.
 */
package com.pelrano.selterix.ui.tutorial.seat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ss3.ui.productselection.SS3ProductSelectionActivity
import databinding.OnboardingTutorialBinding
import app.extension.findParcelableExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import seattutorial.SeatTutorialPagerAdapter
import seattutorial.SeatTutorialPresenter
import seattutorial.SeatTutorialSetupParams
import seattutorial.SeatTutorialView

class SeatTutorialActivity :
        BaseActivity(),
        SeatTutorialView,
        AndroidScopeComponent {
    /**
     * Created on first access, which happens in onCreate's setContentView on the main thread, so
     * no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OnboardingTutorialBinding.inflate(layoutInflater) }
    /**
     * Reads the intent, so it is first evaluated when the presenter is resolved in onCreate, after
     * the intent is available.
     */
    private val setupParams by lazy { createSetupParams() }

    override val scope: Scope by activityScope()

    // The scope is resolved while the activity is constructed; the instances themselves are created lazily.
    private val presenter: SeatTutorialPresenter by scope.let { currentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The parameter lambda supplies setupParams, so the intent extra is read only when the
            // presenter is first resolved.
            currentScope.get<SeatTutorialPresenter>(SeatTutorialPresenter::class, null) { createSetupParamsParameters() }
        }
    }
    private val pagerAdapter: SeatTutorialPagerAdapter by scope.let { currentScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            currentScope.get<SeatTutorialPagerAdapter>(SeatTutorialPagerAdapter::class, null, null)
        }
    }

    /**
     * Holds the skip item's visibility between menu rebuilds, because onPrepareOptionsMenu reads
     * it each time the menu is invalidated.
     */
    private var skipActionVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        presenter.attachView(this)
        setupViewPager()
        setupListeners()
        binding.toolbar.toolbar.setNavigationOnClickListener(::onBackClicked)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tutorial, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call leaves the menu unchanged if it has no skip item.
        menu.findItem(R.id.action_skip)?.isVisible = skipActionVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detaching before super keeps the presenter from calling back into an activity that is
        // being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun openProductSelection(productSetupParameters: ProductSetupParameters) {
        startActivity(SS3ProductSelectionActivity.newIntent(this, productSetupParameters))
        // Finishing after the start leaves the tutorial off the back stack once product selection
        // opens.
        finish()
    }

    override fun close() {
        finish()
    }

    override fun showSkipAction() {
        setSkipActionVisible(true)
    }

    override fun hideSkipAction() {
        setSkipActionVisible(false)
    }

    private fun setupViewPager() {
        with(binding) {
            onboardingTutorialViewpager.run {
                adapter = pagerAdapter
                currentItem = 0
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            tabLayout.attachTo(onboardingTutorialViewpager)
            onboardingTutorialViewpager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Each page change tells the presenter whether the last page is showing
                        // and updates the confirm button to match: it is selected with the finish
                        // title on the last page, and unselected with the next title otherwise.
                        when (pagerAdapter.isLastPage(position)) {
                            true -> when {
                                else -> {
                                    presenter.onPageChanged(isLastPage = true)
                                    confirmButton.isSelected = true
                                    confirmButton.text = getString(R.string.tutorial_button_finish_title)
                                }
                            }

                            false -> when {
                                else -> {
                                    presenter.onPageChanged(isLastPage = false)
                                    confirmButton.isSelected = false
                                    confirmButton.text = getString(R.string.tutorial_button_next_title)
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * The extra key must match the one written in createIntent, and the value is null when the
     * intent carries no extra.
     */
    private fun createSetupParams(): SeatTutorialSetupParams {
        val productSetupParameters =
                intent.findParcelableExtra(
                    "product_setup_parameters",
                    ProductSetupParameters::class.java,
                )

        return SeatTutorialSetupParams(
                productSetupParameters = productSetupParameters,
        )
    }

    private fun createSetupParamsParameters(): ParametersHolder = parametersOf(setupParams)

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Routing through the dispatcher makes the toolbar arrow follow the same page-stepping
        // rule as the system back button.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onNextClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // On the last page, the presenter handles finishing; otherwise the pager moves forward one
        // page, for example from index 2 to index 3.
        when (pagerAdapter.isLastPage(binding.onboardingTutorialViewpager.currentItem)) {
            true -> presenter.onFinishClicked()
            false -> binding.onboardingTutorialViewpager.currentItem += 1
        }
    }

    /**
     * Only the skip item counts as handled; any other item returns false so default handling still
     * applies.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_skip -> {
            presenter.onSkipClicked()
            true
        }

        else -> false
    }

    private fun setSkipActionVisible(visible: Boolean) {
        skipActionVisible = visible
        // Invalidating the menu makes onPrepareOptionsMenu run again and apply the new flag.
        invalidateOptionsMenu()
    }

    private fun setupListeners() {
        binding.run {
            confirmButton.setOnClickListener(::onNextClicked)
            toolbar.toolbar.setOnMenuItemClickListener(::onMenuItemClicked)
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (binding.onboardingTutorialViewpager.currentItem) {
                        0 -> presenter.onBackOnFirstPage()

                        else -> binding.onboardingTutorialViewpager.currentItem -= 1
                    }
                }
            },
        )
    }

    companion object {
        /**
         * A null productSetupParameters is accepted here and reaches the presenter as null.
         */
        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters?): Intent = Intent(
                context,
                SeatTutorialActivity::class.java,
        ).putExtra("product_setup_parameters", productSetupParameters)
    }
}
