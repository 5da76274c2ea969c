package app.cardetail.action

import app.obd.sync.CarDetailRelay
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.CarDetail
import tf.b_2

class SaveCarDetailAction(private val carDetailStore: CarDetailRelay) : ErrorLoggingCompletable() {
    private lateinit var carDetail: CarDetail

    override fun upstream(): b_2 {
        // The detail is captured when the upstream is built, not when it runs
        val detail = carDetail
        return b_2.r {
            carDetailStore.saveCarDetail(detail)
        }
    }

    /**
     * Must be called before upstream(), because reading the unset lateinit property throws.
     * Returns this for chaining.
     */
    fun setCarDetail(carDetail: CarDetail): SaveCarDetailAction {
        this.carDetail = carDetail
        return this
    }
}
