/*
 * Wraps the saving of one car detail in a Completable that the error-logging base runs.
 * setCarDetail must be called before upstream is built, or reading the lateinit field throws.
 */
package app.cardetail.action

import app.obd.sync.CarDetailRelay
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.CarDetail
import io.reactivex.rxjava3.core.Completable

class SaveCarDetailAction(private val carDetailStore: CarDetailRelay) : ErrorLoggingCompletable() {
    private lateinit var carDetail: CarDetail

    override fun upstream(): Completable {
        // The detail is captured when the upstream is built, not when it runs
        val detail = carDetail
        // The save runs only when the Completable is subscribed, using the detail captured above.
        return Completable.fromAction {
            carDetailStore.saveCarDetail(detail)
        }
    }

    fun setCarDetail(carDetail: CarDetail): SaveCarDetailAction {
        this.carDetail = carDetail
        return this
    }
}
