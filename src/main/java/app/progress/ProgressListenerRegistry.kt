/*
 * Maps each url to one progress listener. Registering again for a url replaces the previous
 * listener. get returns null for a url never registered or already unregistered.
 */
package app.progress

import java.util.HashMap

class ProgressListenerRegistry {
    private val progressListeners = HashMap<String, ProgressListener?>()

    fun register(progressListener: ProgressListener, url: String) {
        progressListeners[url] = progressListener
    }

    operator fun get(url: String): ProgressListener? {
        return if (progressListeners.containsKey(url)) {
            progressListeners[url]
        } else null
    }

    fun unregister(url: String) {
        progressListeners.remove(url)
    }
}
