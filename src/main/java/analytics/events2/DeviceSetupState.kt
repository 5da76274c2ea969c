/*
 * Defines the analytics events for setting up a device. The two tutorial outcomes are singletons,
 * and the manual disconnect carries the device's MAC address. Each case supplies its tracked event
 * name and a short toString for logging.
 */
package analytics.events2

import identifiers.MacAddress
import tracking2.EventPayload

sealed interface DeviceSetupState : EventPayload {

    data object DeviceTutorialFinished : DeviceSetupState {
        override val eventName: String = "soothing handle tutorial finished"

        override fun toString() = "TutorialFinished"
    }

    data object DeviceTutorialSkipped : DeviceSetupState {
        override val eventName: String = "soothing handle tutorial skipped"

        override fun toString() = "TutorialSkipped"
    }

    data class DeviceManuallyDisconnected(
        private val macAddress: MacAddress
    ) : DeviceSetupState {

        override val eventName: String = "soothing handle manually disconnected"

        /**
         * Of these cases, only this one overrides params. The tracked event gets the raw address
         * value under the key "mac".
         */
        override val params: Map<String, Any> = mapOf("mac" to macAddress.value)

        override fun toString() = "ManuallyDisconnected(macAddress=$macAddress)"
    }
}
