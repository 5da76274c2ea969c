/*
 * Builds a new SelteRixBluetoothClient on each call from the shared context and readiness
 * provider, with an optional environment that defaults to null.
 */
package app.bluetooth3

import android.content.Context
import coroutines.SelteRixServiceReadinessProvider
import app.commands.SystemEnvironment
import com.pelrano.selterix.service.SelteRixBluetoothClient

/**
 * Creates [SelteRixBluetoothClient] instances.
 */
class ServiceFactory(
    private val context: Context,
    private val selteRixServiceReadinessProvider: SelteRixServiceReadinessProvider
) {
    fun createService(environment: SystemEnvironment? = null) = SelteRixBluetoothClient(context,
        selteRixServiceReadinessProvider, environment)
}
