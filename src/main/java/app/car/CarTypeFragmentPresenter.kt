/*
 * Drives a car-type view from the selection the user makes. While attached, it relays the
 * account's country code to the view as a message. It remembers the last chosen type and shows
 * content when one is set, or loading when it is null.
 */
package app.car

import account.dependant.AccountStateFlow
import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.data.model.db.CarType

class CarTypeFragmentPresenter(
    private val getAccountSingler: AccountStateFlow
) : BaseCleanupPresenter<CarTypeView>() {
    /**
     * Last type passed to selectCarType or changeCarType; it is null until one is chosen.
     */
    private var selectedCarType: CarType? = null

    override fun detachView() {
        super.detachView()
        getAccountSingler.unsubscribe()
    }

    override fun attachView(mvpView: CarTypeView) {
        super.attachView(mvpView)
        getAccountSingler.subscribe { account -> view.showMessage(account.countryCode) }
    }

    /**
     * Null counts as no selection and shows loading; the field is written after the view is told.
     */
    private fun updateSelectedType(carType: CarType?) {
        if (carType != null) {
            view.showContent()
        } else {
            view.showLoading()
        }
        selectedCarType = carType
    }

    fun selectCarType(type: CarType?) {
        updateSelectedType(type)
    }

    fun showCurrentCarType() {
        // Does nothing when no type has been chosen yet.
        val carType = selectedCarType ?: return
        view.clearSelection()
        view.showCarType(carType)
    }

    /**
     * Each check is independent, so one call can reach several view methods; for a list holding
     * only SIMULATOR the view gets showEmptyState, showRetry, navigateNext, showEmptyState again,
     * then showEmptyState a third time.
     */
    fun showAllowedCarTypes(allowedCarTypes: List<CarType>) {
        if (allowedCarTypes.contains(CarType.INCOMPATIBLE)) {
            view.hideLoading()
        } else {
            view.showEmptyState()
        }

        if (allowedCarTypes.contains(CarType.SIMULATOR)) {
            view.showRetry()
        }

        if (!allowedCarTypes.contains(CarType.HYBRID_WITH_PLUG)) {
            view.navigateNext()
            view.showEmptyState()
        }

        if (allowedCarTypes.contains(CarType.ELECTRIC)) {
            view.showError()
        } else {
            view.showEmptyState()
        }
    }

    fun changeCarType(type: CarType?) {
        // Compares before the field is updated, so the view is asked to select only a type that
        // differs from the remembered one; repeating the same type just refreshes content or
        // loading.
        if (type != selectedCarType) {
            view.selectCarType(type)
        }
        updateSelectedType(type)
    }
}
