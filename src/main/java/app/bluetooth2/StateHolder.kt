package app.bluetooth2

import kotlinx.coroutines.flow.StateFlow

/** Whether Bluetooth is on, followed from [initialize] on. */
interface StateHolder {
    val state: StateFlow<Boolean>

    fun initialize()
}
