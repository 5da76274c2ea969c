/*
 * Runs a permissions checklist screen whose decisions are made by a presenter. The activity
 * forwards clicks, back presses and permission-flow selections to the presenter, and the presenter
 * answers through the view methods to fill the list, set the button and navigate. The list is a
 * header followed by permission rows, joined in a ConcatAdapter with shared stable ids, so a
 * PermissionType's stableId finds its row both as an adapter position and as a view holder. The
 * InContext extra given to createIntent decides which setup screen follows once permissions are
 * settled.
 */
package com.pelrano.selterix.ss3.ui.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.pelrano.selterix.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import common.FlowArgs
import common.HeaderAdapter
import databinding.ActivityPermissionsBinding
import extensions.getExtra
import extensions.scrollTo
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import permission.PermissionStatus
import permission.PermissionType
import prerequisite.PermissionChecker
import prerequisite.Prerequisites

class PermissionsActivity : BaseActivity(), PermissionsView, PermissionsAdapter.Listener, AndroidScopeComponent {

    /**
     * Unsynchronised lazy, first read by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPermissionsBinding.inflate(layoutInflater) }
    override val scope: Scope by activityScope()

    /**
     * Lazy injection, so the InContext extra is read from the launch intent when the presenter is
     * first touched in onCreate, and then wrapped in FlowArgs.
     */
    private val presenter: PermissionsPresenter by scope.inject {
        parametersOf(FlowArgs(intent.getExtra(EXTRA_IN_CONTEXT, InContext::class.java)))
    }
    private val permissionChecker: PermissionChecker by scope.inject()
    /**
     * Evaluated at construction, which resolves the injected permissionChecker at that moment,
     * before onCreate runs.
     */
    private val prerequisites: Prerequisites = permissionChecker.prerequisitesFor(this)
    /**
     * One instance serves both as the list's layout manager and for the visibility check in
     * isPermissionPartiallyVisible.
     */
    private val layoutManager by lazy { SnappingLinearLayoutManager(this) }
    /**
     * Holds only permission rows; the header lives in its own adapter, so positions here are
     * offset from RecyclerView positions, which is why scrollToPermission searches the
     * concatenated adapter instead.
     */
    private lateinit var adapter: PermissionsAdapter
    private var subscription: Ic.c_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        // Attached here and detached in onDestroy; view methods that use adapter rely on it being
        // assigned just below.
        presenter.attach(this)

        with(binding.recyclerView) {
            this.layoutManager = this@PermissionsActivity.layoutManager
            this@PermissionsActivity.adapter = PermissionsAdapter(this@PermissionsActivity)
            // With SHARED_STABLE_IDS, both child adapters must supply ids unique across the whole
            // list, and the concatenated adapter reports them unchanged, so
            // findViewHolderForItemId and getItemId can match PermissionType.stableId.
            val stableIdConfig = ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                .build()
            val headerAdapter = HeaderAdapter()
            this.adapter = ConcatAdapter(stableIdConfig, headerAdapter, this@PermissionsActivity.adapter)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // No item animator, so list updates are applied without change animations.
            itemAnimator = null
        }

        with(binding) {
            navigationButton.setOnActiveClickListener { presenter.onActionClicked() }
            toolbarView.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        }

        // Each flow the checker emits for this activity is handed to the presenter.
        subscription = permissionChecker.flowsFor(this)
            .subscribe { presenter.selectFlow(it) }
        permissionChecker.bindLifecycle(this, lifecycle)

        // System back goes through the same presenter call as the toolbar's navigation icon, so
        // both exits share one path.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling into the view while the
        // activity is torn down.
        presenter.detach()
        super.onDestroy()
    }

    override fun setButtonSuccess() {
        binding.navigationButton.setState(StatefulButton.State.Success())
    }

    override fun setButtonLoading() {
        binding.navigationButton.setState(StatefulButton.State.Loading())
    }

    override fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun setNavigationVisible(visible: Boolean) {
        with(binding) {
            navigationButton.visibility = when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    override fun setPermissions(permissions: List<PermissionStatus>) {
        adapter.submitList(permissions)
    }

    /**
     * Picks the prerequisite matching the permission type and observes it with the checker's
     * matching observer, using this activity as lifecycle owner.
     */
    override fun openPermissionSettings(permission: PermissionStatus) {
        with(permissionChecker) {
            with(prerequisites) {
                when (permission.type()) {
                    PermissionType.BATTERY_OPTIMISATION -> batteryOptimisation().observe(
                        this@PermissionsActivity,
                        batteryOptimisationObserver(),
                    )

                    PermissionType.BLUETOOTH -> bluetooth().observe(
                        this@PermissionsActivity,
                        bluetoothObserver(),
                    )

                    PermissionType.NOTIFICATIONS -> notifications().observe(
                        this@PermissionsActivity,
                        notificationsObserver(),
                    )

                    PermissionType.SCHEDULE_EXACT_ALARM -> scheduleExactAlarm().observe(
                        this@PermissionsActivity,
                        scheduleExactAlarmObserver(),
                    )

                    PermissionType.LOCATION -> location().observe(
                        this@PermissionsActivity,
                        locationObserver(),
                    )

                    PermissionType.NEARBY_DEVICES -> nearbyDevices().observe(
                        this@PermissionsActivity,
                        nearbyDevicesObserver(),
                    )

                    PermissionType.BACKGROUND_LOCATION -> backgroundLocation().observe(
                        this@PermissionsActivity,
                        backgroundLocationObserver(),
                    )
                }
            }
        }
    }

    override fun openUserAdjustment() {
        startActivity(FirstUserRequiredAdjustmentActivity.createIntent(this))
    }

    /**
     * Does nothing when the row is not bound to a view holder, because withPermissionBox then
     * finds no box.
     */
    override fun onPermissionEnabled(permissionId: PermissionType) {
        withPermissionBox(permissionId) {
            adapter.select(it)
        }
    }

    override fun onPermissionAllowed(permissionId: PermissionType) {
        // Every box is reset first, then only this permission's box is deselected.
        adapter.reset()
        withPermissionBox(permissionId) {
            adapter.deselect(it)
        }
    }

    override fun onPermissionStatusChanged(permissionId: PermissionType, isGranted: Boolean) {
        // The row is refreshed before the box is marked, and the list scrolls to it only when the
        // permission was not granted.
        adapter.refresh(permissionId)

        if (!isGranted) {
            scrollToPermission(permissionId)
        }

        withPermissionBox(permissionId) {
            adapter.markChanged(it)
        }
    }

    override fun onPermissionRequested(permissionId: PermissionType) {
        scrollToPermission(permissionId)
        withPermissionBox(permissionId) { adapter.clear(it) }
    }

    override fun onPermissionFocused(permissionId: PermissionType) {
        scrollToPermission(permissionId)
    }

    override fun onRefreshStopped() {
        binding.toolbarView.stopRefreshing()
    }

    override fun onPermissionChecked(permission: PermissionStatus) {
        // Passes along whether the row's drop-down box is currently on screen, as decided by
        // isPermissionPartiallyVisible.
        presenter.onPermissionChecked(
            permission,
            isPermissionPartiallyVisible(permission.type()),
        )
    }

    override fun onPermissionRevoked(permission: PermissionStatus) {
        presenter.onPermissionRevoked(permission)
    }

    override fun showOnboardingComplete() {
        startActivity(OnboardingCompleteActivity.createIntent(this))
        finish()
    }

    /**
     * For each device context, a grant opens that context's next setup screen and finishes this
     * one; a denial uses the no-argument finishWithResult. NoContext is handed back to
     * presenter.onNoFlow, and any other context finishes with granted as the result.
     */
    override fun showInContextPermission(inContext: InContext, granted: Boolean) {
        when (inContext) {
            InContext.NoContext -> presenter.onNoFlow()

            is InContext.DiscoverDevice -> if (granted) {
                startActivity(DiscoverNewDeviceActivity.createIntent(this, inContext.deviceId()))
                finish()
            } else {
                finishWithResult()
            }

            is InContext.SS2Device -> if (granted) {
                startActivity(
                    DiscoverNewSS2DeviceActivity.createIntent(
                        this,
                        inContext.deviceId(),
                    ),
                )
                finish()
            } else {
                finishWithResult()
            }

            is InContext.Obd -> if (granted) {
                startActivity(
                    ObdInstallationActivity.createIntent(
                        this,
                        ObdProductSetupFlow(true, true),
                        inContext.deviceId(),
                    ),
                )
                finish()
            } else {
                finishWithResult()
            }

            is InContext.ObdWithoutDevice -> if (granted) {
                // Unlike the Obd branch, no device id is passed.
                startActivity(
                    ObdInstallationActivity.createIntent(
                        this,
                        ObdProductSetupFlow(true, false),
                        null,
                    ),
                )
                finish()
            } else {
                finishWithResult()
            }

            is InContext.EvreRo -> if (granted) {
                startActivity(
                    DiscoverEvreRoActivity.createIntent(
                        this,
                        inContext.deviceId(),
                    ),
                )
                finish()
            } else {
                finishWithResult()
            }

            else -> finishWithResult(granted)
        }
    }

    /**
     * Returns false when the row has no bound view holder. Passing true for completelyVisible
     * makes the layout manager demand the whole drop-down box lie inside the list, with edges
     * resting exactly on the list bounds still accepted.
     */
    private fun isPermissionPartiallyVisible(permissionType: PermissionType): Boolean {
        val itemId = permissionType.stableId()
        val item =
            binding.recyclerView.findViewHolderForItemId(itemId) as? PermissionsAdapter.ViewHolder
                ?: return false
        return layoutManager.isViewPartiallyVisible(
            item.dropDownBox(),
            true,
            true,
        )
    }

    /**
     * Runs action only if the row is bound and its holder is a PermissionsAdapter.ViewHolder;
     * otherwise nothing happens.
     */
    private fun withPermissionBox(permissionType: PermissionType, action: (DropDownBox) -> Unit) {
        val item =
            binding.recyclerView.findViewHolderForItemId(permissionType.stableId()) as? PermissionsAdapter.ViewHolder
        item?.dropDownBox()?.let(action)
    }

    /**
     * Scans every position of the concatenated adapter, header included, for the first one whose
     * stable id matches; for example, with one header item, the third permission row is found at
     * position 3. No match or no adapter means no scroll.
     */
    private fun scrollToPermission(permissionType: PermissionType) {
        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter ?: return
        val itemCount = adapter.itemCount
        var itemToScroll = 0
        val id = permissionType.stableId()
        while (itemToScroll < itemCount) {
            if (adapter.getItemId(itemToScroll) == id) {
                recyclerView.scrollTo(itemToScroll)
                return
            }
            itemToScroll++
        }
    }

    companion object {

        private const val EXTRA_IN_CONTEXT = "flow_in_context"

        /**
         * The InContext is stored under EXTRA_IN_CONTEXT and read back when the presenter is
         * injected.
         */
        fun createIntent(context: Context, inContext: InContext) =
            Intent(context, PermissionsActivity::class.java)
                .putExtra(EXTRA_IN_CONTEXT, inContext)
    }

    // Smooth scrolling snaps the target item to the top of the list.
    class SnappingLinearLayoutManager(private val appContext: Context) :
        LinearLayoutManager(appContext) {

        /**
         * Scrolls through a smoother that lines the target row up with the top of the list, rather
         * than stopping once it is just in view.
         */
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int,
        ) {
            val smoothScroller = object : LinearSmoothScroller(appContext) {
                // Scroll direction comes from the layout manager itself.
                override fun computeScrollVectorForPosition(targetPosition: Int) =
                    this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)

                override fun getVerticalSnapPreference() = SNAP_TO_START
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
