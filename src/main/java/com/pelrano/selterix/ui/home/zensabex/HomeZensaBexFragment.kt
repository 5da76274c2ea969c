/*
 * Shows a home screen driven by a presenter, which switches it between a countdown to the user
 * alert, a countdown to the family alert, and a family-notified state, and fills in the children's
 * names and an optional location. Taps on the action, navigation and show-map controls go to the
 * presenter, which calls back into view methods such as showMap or closeScreen; the disable button
 * calls MainActivity directly. A global layout listener measures the root height and sets a
 * compact flag, which later countdown calls read to hide the circle. The presenter is attached in
 * onViewCreated and detached in onDestroyView.
 */
package com.pelrano.selterix.ui.home.zensabex

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.notification.AddressGps
import com.pelrano.selterix.databinding.FragmentHomeZensaBexBinding
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.main.MainActivity
import component.SafeViewContract
import di.fragmentScope
import formatting.DurationFormatter
import injection.DiScope
import navigation.ShareIntentBuilder
import presentation.HomeChildAlonePresenter
import presentation.HomeChildAloneView
import viewbinding.viewBinding
import java.time.Clock
import java.time.Instant
import kotlin.math.max

class HomeZensaBexFragment : BaseFragment(R.layout.fragment_home_child_alone),
    HomeChildAloneView,
    ViewTreeObserver.OnGlobalLayoutListener,
    SafeViewContract {

    private val binding by viewBinding(FragmentHomeZensaBexBinding::bind)

    override val scope: DiScope by fragmentScope()

    /**
     * Each dependency is fetched from the fragment's DI scope on first use and cast to the
     * expected type.
     */
    private val presenter by lazy { scope.get(HomeChildAlonePresenter::class, null, null) as HomeChildAlonePresenter }
    private val mapNavigator by lazy { scope.get(ShareIntentBuilder::class, null, null) as ShareIntentBuilder }
    private val clock by lazy { scope.get(Clock::class, null, null) as Clock }
    /**
     * Holds the name of the animation file last loaded into the circle, so repeated countdown
     * updates with the same file skip setAnimation.
     */
    private var currentAnimation: String? = null
    /**
     * Written only by onGlobalLayout. It stays false until the first measurement, so the circle
     * shows until then.
     */
    private var isCompactHeight = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        binding.homeZensabexActionButton.setOnClickListener {
            presenter.onActionClicked()
        }

        binding.homeDisableZensabexButton.setOnClickListener {
            (requireActivity() as MainActivity).disableZensaBex()
        }

        binding.homeZensabexToolbar.toolbar.setNavigationOnClickListener {
            presenter.onNavigationClicked()
        }

        binding.homeZensabexShowMap.setOnClickListener {
            presenter.onShowMapClicked()
        }

        // onGlobalLayout runs on every layout pass while registered, so the compact flag follows
        // size changes.
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
        // Removes the listener added in onViewCreated so it stops firing for this fragment's view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        presenter.detachView()
        // Clearing this makes the next view's circle load its animation, because the fresh circle
        // has none set yet.
        currentAnimation = null
    }

    override fun showFamilyNotified() {
        binding.homeZensabexFamilyNotified.visibility = View.VISIBLE
        binding.homeZensabexFamilyNotifiedImage.visibility = View.VISIBLE
        binding.homeZensabexCountdownGroup.visibility = View.GONE
        binding.homeDisableZensabexButton.visibility = View.VISIBLE
    }

    override fun showUserCountdown(triggeredAt: Instant, userNotificationAt: Instant) {
        binding.homeZensabexFamilyNotifiedImage.visibility = View.GONE
        binding.homeZensabexFamilyNotified.visibility = View.GONE
        binding.homeDisableZensabexButton.visibility = View.GONE
        binding.homeZensabexCountdownGroup.visibility = View.VISIBLE
        binding.homeZensabexCountdownText.text = getString(R.string.home_zensabex_countdown_text)
        updateCountdown(triggeredAt, userNotificationAt, "child_alone_countdown_warning.json")
        // The circle's visibility comes from the latest height measurement.
        binding.homeZensabexCountdownCircle.visibility = if (isCompactHeight) View.GONE else View.VISIBLE
    }

    override fun showFamilyCountdown(userNotificationAt: Instant, familyNotificationAt: Instant) {
        binding.homeZensabexFamilyNotified.visibility = View.GONE
        binding.homeZensabexFamilyNotifiedImage.visibility = View.GONE
        binding.homeDisableZensabexButton.visibility = View.VISIBLE
        binding.homeZensabexCountdownGroup.visibility = View.VISIBLE
        binding.homeZensabexCountdownText.text = getString(R.string.home_zensabex_countdown_text_family)
        updateCountdown(userNotificationAt, familyNotificationAt, "child_alone_countdown_danger.json")
        binding.homeZensabexCountdownCircle.visibility = if (isCompactHeight) View.GONE else View.VISIBLE
    }

    override fun showAloneChildren(names: List<String>, gps: AddressGps?) {
        // Joins the names with commas, e.g. ["Ann", "Bo"] becomes "Ann, Bo". reduce throws on an
        // empty list, so at least one name is required.
        val concatenatedNames = names.reduce { acc, name -> "$acc, $name" }

        if (gps == null) {
            binding.homeZensabexShowMap.visibility = View.GONE

            binding.homeZensabexText.text = getString(R.string.home_zensabex_text, concatenatedNames)
            binding.homeZensabexAddress.text = ""
        } else {
            binding.homeZensabexShowMap.visibility = View.VISIBLE

            binding.homeZensabexText.text = getString(R.string.home_zensabex_text_with_location, concatenatedNames)
            // Without a formatted address, the raw coordinates are shown in parentheses, e.g.
            // "(48.1, 11.5)".
            binding.homeZensabexAddress.text = gps.formattedAddress ?: "(${gps.gpsLat}, ${gps.gpsLon})"
        }
    }

    override fun closeScreen() {
        (activity as MainActivity).closeZensaBex()
    }

    override fun hideProgress() {
        binding.homeZensabexToolbar.hideProgress()
    }

    override fun showMap(addressGps: AddressGps) {
        startActivity(mapNavigator.buildMapIntent(addressGps.gpsLat, addressGps.gpsLon))
    }

    override fun showProgress() {
        binding.homeZensabexToolbar.showProgress()
    }

    private fun updateCountdown(triggeredAt: Instant, notifiedAt: Instant, animation: String) {
        // Remaining seconds are floored at 1, so after the deadline the text and progress stay at
        // one second instead of going to zero or negative.
        val secondsDiff = max(notifiedAt.epochSecond - clock.instant().epochSecond, 1L)

        // The full window length is floored at 1 to avoid division by zero. For example, triggered
        // at 100, notified at 400 and now 250 give 150 / 300 = 0.5 progress.
        val all = (notifiedAt.epochSecond - triggeredAt.epochSecond).coerceAtLeast(1L)
        val diff = secondsDiff / all.toFloat()

        updateCountdownCircle(diff, animation)
        binding.homeZensabexCountdownTime.text = DurationFormatter.formatSeconds(secondsDiff)
    }

    private fun updateCountdownCircle(progress: Float, animation: String) {
        binding.homeZensabexCountdownCircle.run {
            // The file is reloaded only when switching between the warning and danger animations.
            if (currentAnimation != animation) {
                currentAnimation = animation
                setAnimation(animation)
            }

            setProgress(progress)
        }
    }

    override fun onGlobalLayout() {
        view?.let { rootView ->
            rootView.post {
                // Screens shorter than 630dp have no room for the countdown circle
                val displayMetrics = rootView.resources.displayMetrics
                // Converts pixels to dp by dividing by density: 1800 px at density 3 is 600 dp,
                // below 630, so the layout counts as compact. The check is posted, so it runs
                // after the current layout pass.
                isCompactHeight = rootView.measuredHeight / displayMetrics.density < 630f
            }
        }
    }

    companion object
}
