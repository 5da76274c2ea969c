/*
 * Turns the app's locale into a Flow that emits the current first locale on collection and again
 * on each configuration change. Every collector registers its own callbacks.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocaleFlowProvider(val context: Context) {

    private class LocaleCallbacks(
        private val producer: ProducerScope<Locale>
    ) : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // trySend never suspends the callback thread; when the buffer is full the update is
            // dropped.
            producer.trySend(newConfig.locales[0] ?: Locale.getDefault())
        }

        override fun onLowMemory() {
            // nothing to do
        }
    }

    fun localeFlow(): Flow<Locale> = callbackFlow {
        // Falls back to Locale.getDefault() when the configuration yields no first locale.
        val initial = context.resources.configuration.locales[0] ?: Locale.getDefault()
        trySend(initial)

        val callbacks = LocaleCallbacks(producer = this)
        context.registerComponentCallbacks(callbacks)
        // Keeps the flow open until collection ends, then unregisters so the callbacks do not
        // outlive the collector.
        awaitClose { context.unregisterComponentCallbacks(callbacks) }
    }

}
