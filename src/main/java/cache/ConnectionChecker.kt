/*
 * Reports internet reachability from the active network's capabilities, either once through
 * isConnected or as a Flow that repeats the same check whenever the default network appears or is
 * lost.
 */
package cache

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tells whether the device has a network with internet access, now or as it changes.
 */
class ConnectionChecker(private val connectivityManager: ConnectivityManager) {

    /**
     * False when there is no active network or it has no capabilities, because the null-safe chain
     * then does not equal true.
     */
    fun isConnected(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Emits the current state first, then each change. */
    fun observeConnectivity(): Flow<Boolean> = callbackFlow {
        // Both callbacks ignore the network passed in and query the active one again, so every
        // emitted value is what isConnected returns at that moment.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(isConnected())
            }

            override fun onLost(network: Network) {
                trySend(isConnected())
            }
        }
        trySend(isConnected())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
