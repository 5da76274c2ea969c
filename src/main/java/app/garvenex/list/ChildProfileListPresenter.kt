/*
 * Shows a list of child profiles and reacts to taps on it. On attach, it collects a flow of
 * profile lists in the lifecycle scope, and a nested collector handles each list. If a parent
 * product is set, the collector shows the list with product selection; otherwise it shows either
 * the list or an empty state, each with an action button. The collector also stores the
 * imperial-units flag and a copy of the list, which bindChildItem and updateEmptyState read later.
 * Together, isOnboarding and selectedParent choose the header, the buttons and where each click
 * handler navigates.
 */
package app.garvenex.list

import timber.log.Timber
import account.dependant.AccountStateFlow
import android.icu.util.MeasureUnit
import android.net.Uri
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import converters.HeightConverter
import converters.MassConverter
import app.weight.DateFormatter
import help.manual.ManualItem
import family.ChildProfile
import image.ImageSize
import imageurl.pickClosestUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import app.soothing.mode.Product
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import tracking2.AnalyticsTracker
import app.api.StatusProvider
import java.math.RoundingMode

internal class ChildProfileListPresenter(
    private val isOnboarding: Boolean,
    private val selectedParent: Product?,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val massConverter: MassConverter,
    private val heightConverter: HeightConverter,
    private val unitNumberFormatter: UnitNumberFormatter,
    private val dateFormatter: DateFormatter,
    private val getUseImperialUnitsAsDefaultUseCase: GetUseImperialUnitsAsDefaultUseCase,
    private val getAccountSingler: AccountStateFlow,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val lifecycleCoroutineScope: CoroutineScope,
    private val tracker: AnalyticsTracker,
) : BaseCleanupPresenter<ProductDetailNavigator>() {

    /**
     * Set by the collector on each emission; until the first one, bindChildItem formats rows in
     * metric.
     */
    private var useImperialUnits = false
    /**
     * Empty until the first emission, so calling updateEmptyState before any list arrives takes
     * the empty branch during onboarding.
     */
    private var profiles = emptyList<ChildProfile>()

    /**
     * Starts profile collection and the account lookup, then picks the toolbar and header
     * synchronously from three cases: onboarding with no parent product, any parent product, or
     * neither.
     */
    override fun attachView(mvpView: ProductDetailNavigator) {
        super.attachView(mvpView)

        selteRixServiceDelegate.initialize()

        tracker.track(ManualItem("child-list"))

        // Collection lasts until the scope is cancelled or the flow throws; any other exception is
        // logged, shows the loading error and hides the action button.
        lifecycleCoroutineScope.launch {
            try {
                getGarveNexFlowUseCase.getStatus()
                    .collect(GarveNexCollector(this@ChildProfileListPresenter))
            } catch (e: Exception) {
                // Rethrows when the scope has been cancelled
                ensureActive()
                Timber.e(e)
                view.showLoadingError()
                view.hideActionButton()
            }
        }

        // The account callback only sets the country code and does not depend on the profile flow.
        getAccountSingler.getAccount { account ->
            showCountryCode(account)
        }

        // Only onboarding without a parent product shows the add-child prompt right away, with its
        // second flag false.
        if (isOnboarding && selectedParent == null) {
            view.showBackButton()
            view.showOnboardingHeader()
            view.showAddChild(
                true,
                false
            )
        } else if (selectedParent != null) {
            view.showBackButton()
            view.showDefaultHeader()
        } else {
            view.showCloseButton()
            view.showDefaultHeader()
        }
    }

    /**
     * The last argument is true exactly when a parent product was given.
     */
    fun onChildItemClicked(child: ChildProfile) {
        view.showChildDetail(
            child,
            isOnboarding,
            selectedParent != null
        )
    }

    fun bindChildItem(itemChildView: SeatRegistration, profile: ChildProfile) {
        itemChildView.setName(profile.name)
        itemChildView.setImage(
            profile.mainImage?.pickClosestUrl(ImageSize.URL350)?.let { Uri.parse(it) }
        )
        itemChildView.setBirthDate(dateFormatter.format(profile.birthDate))

        // A null weight stays null in both branches, so the row is cleared rather than converted;
        // the value is formatted with RoundingInfo(1, HALF_UP) and a short unit label.
        val (weight, weightUnit) = if (useImperialUnits) {
            profile.weight?.let { massConverter.kilogramsToPounds(it) } to MeasureUnit.POUND
        } else {
            (profile.weight to MeasureUnit.KILOGRAM)
        }

        if (weight != null) {
            itemChildView.setWeight(
                unitNumberFormatter.formatNumber(
                    weight,
                    UnitNumberFormatter.UnitInfo(weightUnit, UnitNumberFormatter.UnitWidth.SHORT),
                    UnitNumberFormatter.RoundingInfo(
                        1,
                        RoundingMode.HALF_UP
                    )
                )
            )
        } else {
            itemChildView.clearWeight()
        }

        // Imperial height becomes feet and inches, and metric height is shown as short
        // centimetres; a null height yields null and clears the row.
        val height = if (useImperialUnits) {
            profile.height?.let {
                val (feet, inches) = heightConverter.centimetersToFeetAndInches(it)
                val inchesPart = unitNumberFormatter.formatNumber(
                    inches.toDouble(),
                    UnitNumberFormatter.UnitInfo(
                        MeasureUnit.INCH,
                        UnitNumberFormatter.UnitWidth.NARROW
                    ),
                    UnitNumberFormatter.RoundingInfo.createDefault()
                )
                // Whole feet are only shown when there is at least one
                val feetPart = if (feet == 0) {
                    ""
                } else {
                    unitNumberFormatter.formatNumber(
                        feet.toDouble(),
                        UnitNumberFormatter.UnitInfo(
                            MeasureUnit.FOOT,
                            UnitNumberFormatter.UnitWidth.NARROW
                        ),
                        UnitNumberFormatter.RoundingInfo.createDefault()
                    ) + " "
                }
                // For example, 0 feet and 9 inches gives only the inches text, while 3 feet and 2
                // inches gives the feet text, a space, then the inches text.
                feetPart + inchesPart
            }
        } else {
            profile.height?.let {
                unitNumberFormatter.formatNumber(
                    it,
                    UnitNumberFormatter.UnitInfo(
                        MeasureUnit.CENTIMETER,
                        UnitNumberFormatter.UnitWidth.SHORT
                    ),
                    UnitNumberFormatter.RoundingInfo.createDefault()
                )
            }
        }
        if (height != null) {
            itemChildView.setHeight(height)
        } else {
            itemChildView.clearHeight()
        }
    }

    /**
     * Does nothing during onboarding without a parent product; that flow moves on through
     * updateEmptyState or onViewAllChildrenClicked instead.
     */
    fun onContinueClicked() {
        if (!isOnboarding || selectedParent != null) {
            view.close()
        }
    }

    /**
     * During onboarding, an empty cached list keeps the add-child prompt and a non-empty one opens
     * the next step; outside onboarding, the prompt is shown with its first flag false.
     */
    fun updateEmptyState() {
        val showAddButton = selectedParent != null

        if (isOnboarding && profiles.isEmpty()) {
            view.showAddChild(true, showAddButton)
        } else if (isOnboarding) {
            view.openNextStep()
        } else {
            view.showAddChild(false, showAddButton)
        }
    }

    fun updateAddChildButton() {
        view.showAddChild(isOnboarding, selectedParent != null)
    }

    /**
     * Ignored when no parent product is set.
     */
    fun onChildProfileSelected(childProfileId: String) {
        val product = selectedParent ?: return
        showChildProfile(product, childProfileId)
    }

    /**
     * With a parent product, this opens the child profile screen with a null id; without one, it
     * goes to the next step.
     */
    fun onViewAllChildrenClicked() {
        val product = selectedParent
        if (product != null) {
            showChildProfile(product, null)
        } else {
            view.openNextStep()
        }
    }

    private fun showCountryCode(account: Account) {
        view.setCountryCode(account.countryCode)
    }

    /**
     * Holds the presenter so it can reach its private fields and helpers when each list arrives.
     */
    private class GarveNexCollector(
        private val presenter: ChildProfileListPresenter,
    ) : FlowCollector<List<ChildProfile>> {

        override suspend fun emit(value: List<ChildProfile>) {
            // Evaluated on every emission, so a change to the default unit system takes effect
            // with the next list.
            val useImperialUnits = presenter.getUseImperialUnitsAsDefaultUseCase()
            presenter.view.hideActionButton()
            // With a parent product, there is no empty state or action button, even for an empty
            // list.
            if (presenter.selectedParent != null) {
                presenter.showProfiles(value)
            } else {
                presenter.showProfilesOrEmptyState(value)
            }
            // Both fields are written only after the view has the new list, so anything reading
            // them during showGarveNex still sees the previous emission's values.
            presenter.useImperialUnits = useImperialUnits
            // The presenter keeps its own list, so later changes to a mutable emitted list do not
            // reach the cached one.
            presenter.profiles = value.toList()
        }
    }

    private fun showProfiles(profiles: List<ChildProfile>) {
        view.showGarveNex(profiles)
        view.showProductSelection()
    }

    private fun showProfilesOrEmptyState(profiles: List<ChildProfile>) {
        if (profiles.isNotEmpty()) {
            view.showGarveNex(profiles)
            if (isOnboarding) {
                view.showActionButton(R.string.child_profiles_list_non_empty_button, null)
            } else {
                view.hideActionButton()
            }
        } else {
            // The empty state gets the action button with a plus icon; the non-empty onboarding
            // button has no icon.
            view.showEmptyState()
            view.showActionButton(R.string.child_profiles_list_empty_button, R.drawable.ic_plus)
        }
    }

    private fun showChildProfile(product: Product, childProfileId: String?) {
        view.openChildProfile(product, childProfileId, isOnboarding)
    }
}
