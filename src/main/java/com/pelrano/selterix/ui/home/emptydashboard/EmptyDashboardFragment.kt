/*
 * Runs the empty dashboard screen. Button and banner clicks go to EmptyDashboardPresenter, and
 * help goes straight to the host when the host is a MainNavigator. The presenter calls back to
 * open vendor selection or family invites, open settings, show or hide the invite banner, and set
 * the country code. A layout listener hides the dashboard image whenever its height drops below
 * 100 dp.
 */
package com.pelrano.selterix.ui.home.emptydashboard

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentEmptyDashboardBinding
import com.pelrano.selterix.ui.base.BaseFragment
import com.pelrano.selterix.ui.common.infocard.InfoCard
import com.pelrano.selterix.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.main.MainNavigator
import com.pelrano.selterix.ui.onboarding.seatselection.vendor.VendorSelectionActivity
import dashboard.EmptyDashboardPresenter
import dashboard.EmptyDashboardView
import ef.c
import viewbinding.viewBinding

class EmptyDashboardFragment : BaseFragment(R.layout.fragment_empty_dashboard), EmptyDashboardView, Ze.a_2 {

    companion object

    private val koinComponent: Lazy<xf.a_2> = c()
    override fun i4(): xf.a_2 = koinComponent.value

    private val binding by viewBinding(FragmentEmptyDashboardBinding::bind)

    private val presenter: EmptyDashboardPresenter by lazy<EmptyDashboardPresenter> {
        i4().e(EmptyDashboardPresenter::class, null, null)
    }

    /**
     * With the as? cast, the click does nothing when the fragment is detached or its host is not a
     * MainNavigator.
     */
    private fun onNavigationClicked(it: View) {
        (activity as? MainNavigator)?.openHelp()
    }

    private fun onActiveClicked() {
        presenter.onActiveClick()
    }

    private fun onInviteCardClicked(it: InfoCard) {
        presenter.onInviteClick()
    }

    private fun onAddDeviceClicked(it: View) {
        presenter.onAddDeviceClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All click handlers are function references bound to this fragment, and they are wired
        // before the presenter is attached.
        binding.activeButton.setOnActiveClickListener(::onActiveClicked)
        binding.inviteBanner.setOnMainButtonClick(::onInviteCardClicked)
        binding.addDeviceButton.setOnClickListener(::onAddDeviceClicked)
        binding.helpButton.setOnClickListener(::onNavigationClicked)



        presenter.attachView(this)

        // The image binding is nullable, so the size listener is only added when the layout
        // contains the image.
        binding.emptyDashboardImage?.addOnLayoutChangeListener(LayoutChangeListener())
    }

    override fun openVendorSelection() {
        startActivity(VendorSelectionActivity.createIntent(requireContext(), false))
    }

    override fun navigateToSettings() {
        (activity as? MainNavigator)?.openSettings()
    }

    override fun showInviteBanner() {
        // VISIBLE here and GONE in hideInviteBanner, so a hidden banner takes up no layout space.
        binding.inviteBanner.visibility = View.VISIBLE
    }

    override fun hideInviteBanner() {
        binding.inviteBanner.visibility = View.GONE
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryView.setCountryCode(countryCode)
    }

    override fun openInvite(familyId: String) {
        // openInvite passes the family id, while openInviteWithoutFamily starts the same activity
        // without one.
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext(), familyId))
    }

    override fun openInviteWithoutFamily() {
        startActivity(InviteFamilyMemberActivity.createIntent(requireContext()))
    }

    /**
     * This is an inner class so it can reach requireContext and binding of the enclosing fragment.
     */
    private inner class LayoutChangeListener : View.OnLayoutChangeListener {

        override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
        ) {
            val newRect = Rect(left, top, right, bottom)
            val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)

            // Only a change in width or height triggers the check, so a pure move with an
            // unchanged size is ignored.
            if (newRect.width() != oldRect.width() || newRect.height() != oldRect.height()) {
                // The height is converted from pixels to dp using the density. At density 3.0, 300
                // px is 100 dp and stays visible, while 270 px is 90 dp and is hidden. Because
                // isInvisible keeps the view's layout space, the image still receives layout
                // changes and can reappear when it grows.
                val scale = requireContext().resources.displayMetrics.density
                // Hide the image when it gets less than 100 dp of height.
                binding.emptyDashboardImage.isInvisible = (newRect.height() / scale) < 100
            }
        }
    }
}
