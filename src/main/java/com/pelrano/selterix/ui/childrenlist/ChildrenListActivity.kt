/*
 * Shows a family's child profiles as a passive view, while a presenter makes every decision.
 * Intent extras are read once into an args object, and that same object is handed to both the
 * presenter and the list adapter, each resolved from this activity's dependency scope. User input
 * from toolbar navigation, system back, the action button and the skip menu item goes to the
 * presenter. The presenter calls back into the view methods here to switch between the
 * first-child, list and error states, set header and button content, and start other screens. The
 * presenter is attached at the end of onCreate and detached in onDestroy.
 */
package com.pelrano.selterix.ui.childrenlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.ui.base.BindingActivity
import app.extension.findParcelableExtra as getParcelableExtraCompat
import app.selterix.setup.ProductSetupOptionsParameters as ProductSetupArgs
import app.soothing.mode.Product as ProductInfo
import childrenlist.ChildrenListAdapter
import childrenlist.ChildrenListArgs
import childrenlist.ChildrenListPresenter
import childrenlist.ChildrenListView
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.ActivityChildrenListBinding
import com.pelrano.selterix.ui.child.detail.old.ChildDetailActivity
import com.pelrano.selterix.ui.device.productsetupoptions.ProductSetupOptionsActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import family.ChildProfile as Child
import family.ChildProfileId
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ChildrenListActivity :
    BindingActivity<ActivityChildrenListBinding>(ChildrenListActivityBindingInflater),
    ChildrenListView,
    AndroidScopeComponent {

    /**
     * Scope tied to this activity's lifecycle; the presenter and adapter below are resolved from
     * it.
     */
    override val scope: Scope by activityScope()

    /**
     * Built on first access from the launch intent. A missing onboarding flag reads as false, and
     * a missing family id or product info reads as null. The keys are written by createIntent.
     */
    private val args by lazy {
        ChildrenListArgs(
            isInitialOnboarding = intent.getBooleanExtra(EXTRA_INITIAL_ONBOARDING, false),
            productFamilyId = intent.getStringExtra(EXTRA_FAMILY_PRODUCT_ID),
            productInfo = intent.getParcelableExtraCompat(EXTRA_PRODUCT_INFO, ProductInfo::class.java)
        )
    }
    /**
     * Presenter and adapter both receive the same args instance as an injection parameter, so they
     * see identical launch settings.
     */
    private val presenter by scope.inject<ChildrenListPresenter> { parametersOf(args) }
    private val adapter by scope.inject<ChildrenListAdapter> { parametersOf(args) }
    /**
     * Cached because the presenter may ask to show or hide skip before the options menu exists;
     * onPrepareOptionsMenu applies it whenever the menu is built or invalidated.
     */
    private var skipVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.toolbarView.toolbar)

        binding.childrenRecycler.adapter = adapter

        // Toolbar navigation and system back both go to the presenter, which decides whether to
        // finish, return a result or open another screen.
        binding.toolbarView.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        binding.actionButton.setOnClickListener { presenter.onActionButtonClicked() }

        // Registered as always enabled and bound to this activity's lifecycle, so the default back
        // behaviour of finishing the activity does not run on its own.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        })

        // Attached last, after the adapter and listeners are in place, because the presenter may
        // call view methods that touch them right away.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_children_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_skip) {
            presenter.onSkipClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with attachView in onCreate.
        presenter.detachView()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val skipItem = menu.findItem(R.id.action_skip)
        // findItem returns null if the inflated menu lacks the item, hence the safe call;
        // visibility comes from the cached flag.
        skipItem?.isVisible = skipVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun showProgress() {
        binding.toolbarView.showProgress()
    }

    override fun hideActionButton() {
        binding.actionButton.visibility = View.GONE
    }

    override fun showActionButton(textRes: Int, iconRes: Int?) {
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.setText(textRes)
        // When iconRes is null the icon is cleared, so an icon from an earlier call does not stay
        // next to the new text.
        if (iconRes != null) {
            binding.actionButton.setIconResource(iconRes)
        } else {
            binding.actionButton.icon = null
        }
    }

    /**
     * Each of the three state methods shows exactly one of the first-child, list and error groups
     * and hides the other two.
     */
    override fun showChildren(children: List<Child>) {
        binding.firstChildGroup.isVisible = false
        binding.childrenListGroup.isVisible = true
        binding.errorGroup.isVisible = false
        adapter.setItems(children)
    }

    override fun showErrorState() {
        binding.firstChildGroup.isVisible = false
        binding.childrenListGroup.isVisible = false
        binding.errorGroup.isVisible = true
    }

    override fun showFirstChildState() {
        binding.firstChildGroup.isVisible = true
        binding.childrenListGroup.isVisible = false
        binding.errorGroup.isVisible = false
    }

    override fun showAssignChildHeader() {
        binding.titleText.text = getString(R.string.child_profiles_assign_child_title)
        binding.subtitleText.text = getString(R.string.child_profiles_assign_child_subtitle)
    }

    override fun showSkipAction() {
        setSkipVisible(true)
    }

    override fun hideSkipAction() {
        setSkipVisible(false)
    }

    override fun setCountryCode(countryCode: String) {
        binding.countryView.setCountryCode(countryCode)
    }

    override fun openNewChildDetail(isOnboarding: Boolean, isEditable: Boolean) {
        startActivity(ChildDetailActivity.newIntent(this, null, isOnboarding, isEditable))
    }

    override fun openChildDetail(child: Child, isOnboarding: Boolean, isEditable: Boolean) {
        startActivity(ChildDetailActivity.newIntent(this, child, isOnboarding, isEditable))
    }

    override fun openProductSetup(
        productInfo: ProductInfo,
        familyId: String?,
        isOnboarding: Boolean
    ) {
        // A null familyId stays null, and a non-null one is wrapped in ChildProfileId; the last
        // argument is always null here.
        startActivity(
            ProductSetupOptionsActivity.createIntent(
                this,
                ProductSetupArgs(productInfo, familyId?.let(::ChildProfileId), isOnboarding, null)
            )
        )
        // Finishes this activity and those below it in the task with the same affinity, so going
        // back from product setup does not return here.
        finishAffinity()
    }

    override fun finishWithResult() {
        // RESULT_OK reaches the caller only when this screen was started for a result.
        setResult(RESULT_OK)
        finish()
    }

    override fun goBack() {
        // Progress shown by showProgress is hidden before finishing.
        binding.toolbarView.hideProgress()
        finish()
    }

    override fun openSplash() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    private fun setSkipVisible(visible: Boolean) {
        skipVisible = visible
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which reads
        // skipVisible.
        invalidateOptionsMenu()
    }

    companion object {

        /**
         * Keys shared by createIntent and the args reader; EXTRA_FAMILY_PRODUCT_ID carries the
         * value passed as dorraRixId and is read back as productFamilyId.
         */
        private const val EXTRA_INITIAL_ONBOARDING = "initial_onboarding"
        private const val EXTRA_PRODUCT_INFO = "product_info"
        private const val EXTRA_FAMILY_PRODUCT_ID = "family_product_id"

        /**
         * Keys must match the reads in args. productInfo and dorraRixId default to null.
         */
        fun createIntent(
            context: Context,
            isOnboarding: Boolean,
            productInfo: ProductInfo? = null,
            dorraRixId: String? = null
        ) =
            Intent(context, ChildrenListActivity::class.java)
                .putExtra(EXTRA_INITIAL_ONBOARDING, isOnboarding)
                .putExtra(EXTRA_PRODUCT_INFO, productInfo)
                .putExtra(EXTRA_FAMILY_PRODUCT_ID, dorraRixId)
    }
}
