/*
 * Shows a screen with a remaining-time label and a primary button, driven by
 * HomeDisableZensaBexPresenter. The fragment attaches itself as the presenter's view in
 * onViewCreated and detaches in onDestroyView. Back and primary button clicks go to the presenter.
 * The presenter then calls back to show or hide loading in the app bar, go to the dashboard
 * through MainActivity, or set the remaining time.
 */
package com.pelrano.selterix.ui.home.disablechildalone

import android.os.Bundle
import android.view.View
import zensabex.HomeDisableZensaBexPresenter
import zensabex.HomeDisableZensaBexView
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentHomeDisableZensaBexBinding
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.main.MainActivity
import ef.c
import java.time.Clock
import java.time.Instant
import timeformat.TimeFormatter
import viewbinding.viewBinding

class HomeDisableZensaBexFragment : BaseFragment(
        R.layout.fragment_home_disable_child_alone
), HomeDisableZensaBexView, Ze.a_2 {

    companion object

    private val koinComponent: Lazy<xf.a_2> = c()
    override fun i4(): xf.a_2 = koinComponent.value

    private val binding by viewBinding(FragmentHomeDisableZensaBexBinding::bind)

    /**
     * Both the presenter and the clock are fetched from i4() on first access, not when the
     * fragment is constructed.
     */
    private val presenter by lazy<HomeDisableZensaBexPresenter> {
        i4().e(HomeDisableZensaBexPresenter::class, null, null)
    }
    private val clock by lazy<Clock> { i4().e(Clock::class, null, null) }

    /**
     * These listeners are created once per fragment instance, and they only read the presenter
     * when a click happens.
     */
    private val onBackClicked = View.OnClickListener { presenter.onBackClick() }
    private val onPrimaryButtonClicked = View.OnClickListener { presenter.onPrimaryButtonClick() }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in onViewCreated, so the presenter holds this view only while
        // a view hierarchy exists.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        binding.appBar.toolbar.setNavigationOnClickListener(onBackClicked)
        binding.primaryButton.setOnClickListener(onPrimaryButtonClicked)
    }

    override fun showLoading() {
        binding.appBar.showLoading()
    }

    override fun hideLoading() {
        binding.appBar.hideLoading()
    }

    override fun navigateToDashboard() {
        (activity as MainActivity).showDashboard()
    }

    override fun showRemainingTime(triggeredAt: Instant, endsAt: Instant) {
        // Whole seconds from the injected clock to endsAt, never negative. For example, endsAt
        // 1000 s and now 940 s gives 60, while now 1010 s gives -10, which becomes 0.
        val remainingTime = (endsAt.epochSecond - clock.instant().epochSecond).coerceAtLeast(0)
        binding.remainingTimeText.text = TimeFormatter.formatSeconds(remainingTime)
    }

}
