/*
 * Wraps one call that forwards a car description to CarDetailRelay as an Rx Completable run on the
 * IO dispatcher.
 */
package cardetail

import app.obd.sync.CarDetailRelay
import app.rx.ErrorLoggingCompletable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxCompletable

class CarDetailViewModel(
    private val carDetailStore: CarDetailRelay,
) : ErrorLoggingCompletable() {

    private lateinit var carDescription: String

    fun setCarDescription(carDescription: String): CarDetailViewModel {
        this.carDescription = carDescription
        return this
    }

    /**
     * rxCompletable is cold, so carDescription is read at subscription and must be set before
     * then, or lateinit access throws.
     */
    override fun upstream() = rxCompletable(Dispatchers.IO) {
        carDetailStore.forwardCarDetails(carDescription)
    }
}
