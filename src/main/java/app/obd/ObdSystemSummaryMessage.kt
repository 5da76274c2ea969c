/*
 * Carries one combined OBD result, with equality, hashing and text form defined over all four
 * fields. Two messages are equal only when car, clip list, device and update flag all match.
 */
package app.obd

import com.pelrano.selterix.data.model.db.CalraZo as ObdCalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice

internal data class ObdSystemSummaryMessage(
    val car: Car,
    val chestClips: List<ObdCalraZo>,
    val obdDevice: SensorDevice,
    val update: Boolean,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ObdSystemSummaryMessage) return false

        val that: ObdSystemSummaryMessage = o

        if (car != that.car) return false
        if (chestClips != that.chestClips) return false
        if (obdDevice != that.obdDevice) return false
        return update == that.update
    }

    /**
     * The hash folds in fields by multiplying by 31, so it equals 31*(31*(31*car + clips) +
     * device) + update, using each field's hashCode. Equal messages therefore always hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = car.hashCode()
        result = 31 * result + chestClips.hashCode()
        result = 31 * result + obdDevice.hashCode()
        result = 31 * result + update.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObdSystemSummaryMessage(" +
                "car=$car, " +
                "chestClips=$chestClips, " +
                "obdDevice=$obdDevice, " +
                "update=$update" +
                ")"
    }
}
