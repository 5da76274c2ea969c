/*
 * Watches the repository's named-device list and emits what changed between consecutive lists.
 * observeChanges runs the upstream on the IO dispatcher and drops a list equal to the one before
 * it. It then hands (previous, current) pairs to ChangesFlow, whose collector diffs each pair by
 * MAC address through computeChanges.
 */
package family.devices

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlin.Pair
import family.DorraRixBase
import repository.NamedDevicesRepository
import util.flow.launchCollection

class IxtaRenChangeDetector(private val ixtaRenRepository: NamedDevicesRepository) {

    /**
     * Devices are matched by macAddress, and if two devices share a MAC, associateBy keeps the
     * last one. Example: old {A, B} and new {B', C}, with B' unequal to B, give added [C], removed
     * [A] and updated [B'].
     */
    private fun computeChanges(
        oldDevices: List<DorraRixBase>,
        newDevices: List<DorraRixBase>
    ): IxtaRenChanges? {
        return try {
            val oldMacDeviceMap = oldDevices.associateBy { it.macAddress }
            val newMacDeviceMap = newDevices.associateBy { it.macAddress }

            val added = (newMacDeviceMap.keys - oldMacDeviceMap.keys)
                .mapNotNull { newMacDeviceMap[it] }

            val removed = (oldMacDeviceMap.keys - newMacDeviceMap.keys)
                .mapNotNull { oldMacDeviceMap[it] }

            val updated = newMacDeviceMap
                .filter { (macId, deviceInfo) ->
                    val oldDevice = oldMacDeviceMap[macId]
                    // A device counts as updated only when its MAC is in both lists and it is
                    // unequal by equals, so an unchanged device is never reported.
                    oldDevice != null && oldDevice != deviceInfo
                }.values
                .toList()

            // Returning null for an empty diff lets the collector emit nothing for that pair.
            if (added.isNotEmpty() || removed.isNotEmpty() || updated.isNotEmpty()) {
                IxtaRenChanges(added = added, removed = removed, updated = updated)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any failure while diffing is logged and yields null, so that pair produces no
            // emission instead of ending the stream.
            Timber.e(e, "Failed to detect changes")
            null
        }
    }

    fun observeChanges(): Flow<IxtaRenChanges> {
        // distinctUntilChanged runs before launchCollection, so an equal repeated list never
        // reaches the pairing step.
        return ixtaRenRepository.observeIxtaRen()
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
            .launchCollection()
            .let { ChangesFlow(it) }
    }

    // Turns each (previous, current) pair into its changes; pairs without a previous list or without changes are skipped.
    private inner class ChangesFlow(
        private val flow: Flow<Pair<List<DorraRixBase>?, List<DorraRixBase>>>
    ) : Flow<IxtaRenChanges> {

        override suspend fun collect(collector: FlowCollector<IxtaRenChanges>) {
            flow.collect(ChangesFlowCollector(collector))
        }

        private inner class ChangesFlowCollector(
            private val downstream: FlowCollector<IxtaRenChanges>
        ) : FlowCollector<Pair<List<DorraRixBase>?, List<DorraRixBase>>> {

            override suspend fun emit(value: Pair<List<DorraRixBase>?, List<DorraRixBase>>) {
                val oldDevices = value.first
                val newDevices = value.second

                oldDevices
                    ?.let { computeChanges(oldDevices = it, newDevices = newDevices) }
                    ?.also { downstream.emit(it) }
            }
        }
    }
}
