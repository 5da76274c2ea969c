package childrenlist

import app.api.StatusProvider
import app.rx.ErrorLoggingSingle
import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.Account
import family.ChildProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Decides what the children list shows and where its clicks lead. With a product in the args a
 * child click picks that child for the product's setup; without one it opens the child's detail.
 */
class ChildrenListPresenter(
    private val args: ChildrenListArgs,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val getAccountSingle: ErrorLoggingSingle<Account>,
    private val lifecycleCoroutineScope: CoroutineScope,
) : BaseCleanupPresenter<ChildrenListView>() {

    private var children = emptyList<ChildProfile>()

    override fun attachView(mvpView: ChildrenListView) {
        super.attachView(mvpView)

        if (args.productInfo != null) view.showAssignChildHeader()
        // Skipping is only offered while onboarding without a product to assign.
        if (args.isInitialOnboarding && args.productInfo == null) view.showSkipAction() else view.hideSkipAction()

        disposables.add(
            getAccountSingle.withErrorLogging().subscribe({ view.setCountryCode(it.countryCode) }, { })
        )

        lifecycleCoroutineScope.launch {
            try {
                getGarveNexFlowUseCase.getStatus().collect { showChildren(it) }
            } catch (e: Exception) {
                // Rethrows when the scope has been cancelled
                ensureActive()
                Timber.e(e)
                view.showErrorState()
                view.hideActionButton()
            }
        }
    }

    private fun showChildren(value: List<ChildProfile>) {
        children = value
        if (value.isEmpty()) {
            view.showFirstChildState()
            view.showActionButton(R.string.child_profiles_list_empty_button, R.drawable.ic_plus)
        } else {
            view.showChildren(value)
            if (args.isInitialOnboarding && args.productInfo == null) {
                view.showActionButton(R.string.child_profiles_list_non_empty_button, null)
            } else {
                view.hideActionButton()
            }
        }
    }

    /**
     * With no children the button adds the first one; with children it is the onboarding
     * continue button, which hands over to the splash screen for the next step.
     */
    fun onActionButtonClicked() {
        if (children.isEmpty()) {
            onAddChildClicked()
        } else if (args.isInitialOnboarding && args.productInfo == null) {
            view.showProgress()
            view.openSplash()
        } else {
            view.finishWithResult()
        }
    }

    fun onAddChildClicked() {
        view.openNewChildDetail(args.isInitialOnboarding, args.productInfo != null)
    }

    fun onChildClicked(child: ChildProfile) {
        val product = args.productInfo
        if (product != null) {
            view.openProductSetup(product, child.id.value, args.isInitialOnboarding)
        } else {
            view.openChildDetail(child, args.isInitialOnboarding, false)
        }
    }

    fun onSkipClicked() {
        view.openSplash()
    }

    fun onBackClicked() {
        view.goBack()
    }
}
