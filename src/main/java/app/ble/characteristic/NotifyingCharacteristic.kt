/*
 * Turns notifications from a GATT characteristic into a stream of remote commands for one
 * peripheral type. Each payload passes through two flow stages. The first keeps only the payload's
 * first byte. The second maps that byte through peripheralType.toRemoteCommand. Payloads with no
 * readable first byte, and bytes that map to null, are skipped without ending the flow.
 */
package app.ble.characteristic

import app.lighting.state.PeripheralType
import app.lighting.state.RemoteCommand
import syretra.readUByte
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class NotifyingCharacteristic(
    private val peripheralType: PeripheralType,
    val characteristic: ClientBleGattCharacteristic
) {
    /**
     * Flow of commands received as notifications
     */
    fun observeNotifications(): Flow<RemoteCommand> = flow {
        // This runs inside the flow builder, so notifications are requested only when the returned
        // flow is collected, and again on each collection.
        val notifications: Flow<DataByteArray> = characteristic.getNotifications()
        val firstByteFlow = FirstByteFlow(notifications)

        val mappedToCommands = PeripheralTypeFlow(firstByteFlow, peripheralType)
        emitAll(mappedToCommands)
    }

    class FirstByteFlow(private val upstream: Flow<DataByteArray>) :
        Flow<UByte> {
        /**
         * Collecting this flow collects the upstream flow. It wraps the downstream collector so
         * each payload is reduced to one byte before being passed on.
         */
        override suspend fun collect(collector: FlowCollector<UByte>) =
            upstream.collect(FirstByteCollector(collector))

        class FirstByteCollector(private val downstream: FlowCollector<UByte>) :
            FlowCollector<DataByteArray> {
            override suspend fun emit(value: DataByteArray) {
                value.readUByte()?.let { downstream.emit(it) }
            }
        }
    }


    class PeripheralTypeFlow(private val upstream: Flow<UByte>, private val peripheralType: PeripheralType) :
        Flow<RemoteCommand> {
        override suspend fun collect(collector: FlowCollector<RemoteCommand>) =
            upstream.collect(PeripheralTypeCollector(collector, peripheralType))

        class PeripheralTypeCollector(private val downstream: FlowCollector<RemoteCommand>, private val peripheralType: PeripheralType) :
            FlowCollector<UByte> {
            // The byte is reinterpreted as signed before mapping, so 0xFF reaches toRemoteCommand
            // as -1.
            override suspend fun emit(value: UByte) {
                peripheralType.toRemoteCommand(value.toByte())?.let { downstream.emit(it) }
            }
        }
    }




}
