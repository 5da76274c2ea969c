package app.soothing3

import evrero.EvreRoIdentifier
import kotlin.reflect.KClass

/**
 * Finds the soothing devices of one product kind that are switched on near the phone and that the
 * family does not have yet. The scan lasts from [rangeStart] to [rangeEnd], in milliseconds.
 */
interface DeviceRepository {
    suspend fun findAddableDevices(
        deviceType: KClass<*>,
        rangeStart: Long = 0L,
        rangeEnd: Long = 10_000L,
    ): List<EvreRoIdentifier>
}
