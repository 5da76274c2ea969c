/*
 * Turns the settings state stream into connection states for one device, matched by identifier.
 * observeConnectionState chains the upstream use case, a filter flow that picks the device out of
 * each state view, a duplicate filter, and a mapping flow that converts the device to
 * ConnectionState. The two mapping helpers differ only in whether a future reconnect time turns
 * DISCONNECTED into a temporary disconnection.
 */
package app.selterix

import app.alarm.view.ConnectionState as DeviceConnectionState
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SensorDevice2
import app.alarm.view.SS3CalraZoView
import app.alarm.view.StateView
import selterix.state.ObserveSettingsStateUseCase
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * The clock supplies the current instant that reconnect times are compared against.
 */
class ConnectionStateMapper(private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase, private val clock: Clock) {
    /**
     * This device type carries no reconnect time, so DISCONNECTED always maps to plain
     * Disconnected.
     */
    private fun toConnectionState(calraZo: SS2CalraZoView): ConnectionState {
        return when (calraZo.connectionState) {
            DeviceConnectionState.READY -> ConnectionState.Connected
            DeviceConnectionState.CONNECTED -> ConnectionState.Connected
            DeviceConnectionState.CONNECTING -> ConnectionState.Connecting
            DeviceConnectionState.DISCONNECTED -> ConnectionState.Disconnected
        }
    }

    /**
     * Example: with the clock at 1000 ms and reconnectAt at 6000 ms, DISCONNECTED maps to
     * TemporarilyDisconnected(6000); with reconnectAt null or at or before 1000 ms, it maps to
     * Disconnected.
     */
    private fun toConnectionStateWithReconnect(calraZo: SS3CalraZoView): ConnectionState {
        // Only a reconnect time still in the future counts as a temporary disconnection
        val reconnectTime = calraZo.reconnectAt?.instant?.takeIf { it.isAfter(clock.instant()) }
        return when (calraZo.connectionState) {
            DeviceConnectionState.READY -> ConnectionState.Connected
            DeviceConnectionState.CONNECTED -> ConnectionState.Connected
            DeviceConnectionState.CONNECTING -> ConnectionState.Connecting
            DeviceConnectionState.DISCONNECTED -> {
                if (reconnectTime != null) {
                    ConnectionState.TemporarilyDisconnected(reconnectTime.toEpochMilli())
                } else {
                    ConnectionState.Disconnected
                }
            }
        }
    }

    /**
     * Each collection starts a new upstream collection, and the use case runs on Dispatchers.IO
     * while filtering and mapping run in the collector's context. Duplicates are dropped by
     * comparing device values before mapping, so two different device values that map to the same
     * ConnectionState are both emitted.
     */
    fun observeConnectionState(macAddress: String): Flow<ConnectionState> {
        return selteRixObserveStateViewUseCase(showScanned = true)
            .flowOn(Dispatchers.IO)
            .let { IdentifierFilterFlow(it, macAddress) }
            .distinctUntilChanged()
            .let { ClipStateFlow(it, this) }
    }

    /**
     * For each state view, passes on the first registered device whose identifier equals
     * macAddress.
     */
    private class IdentifierFilterFlow(
        private val upstream: Flow<StateView>,
        private val macAddress: String
    ) : Flow<SensorDevice2> {
        private class IdentifierFilterCollector(
            private val downstream: FlowCollector<@JvmSuppressWildcards SensorDevice2>,
            private val macAddress: String
        ): FlowCollector<@JvmSuppressWildcards StateView> {
            override suspend fun emit(value: StateView) {
                // A state view without a matching device emits nothing.
                value.registeredDevices.firstOrNull { it.identifier == macAddress }?.let {
                    downstream.emit(it)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards SensorDevice2>) {
            upstream.collect(IdentifierFilterCollector(collector, macAddress))
        }
    }

    /**
     * Converts each device through the outer mapper's private helpers, which a nested class may
     * call.
     */
    private class ClipStateFlow(
        private val upstream: Flow<SensorDevice2>,
        private val mapper: ConnectionStateMapper
    ) : Flow<ConnectionState> {
        private class ClipStateCollector(
            private val downstream: FlowCollector<@JvmSuppressWildcards ConnectionState>,
            private val mapper: ConnectionStateMapper
        ): FlowCollector<@JvmSuppressWildcards SensorDevice2> {
            override suspend fun emit(value: SensorDevice2) {
                // Any device type other than the two handled makes error throw
                // IllegalStateException, which ends the collection with that exception.
                val state = when (value) {
                    is SS3CalraZoView -> mapper.toConnectionStateWithReconnect(value)
                    is SS2CalraZoView -> mapper.toConnectionState(value)
                    else -> error("Unknown chest clip type")
                }
                downstream.emit(state)
            }
        }

        override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards ConnectionState>) {
            upstream.collect(ClipStateCollector(collector, mapper))
        }
    }
}
