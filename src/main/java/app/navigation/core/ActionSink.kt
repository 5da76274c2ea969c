package app.navigation.core

import kotlinx.coroutines.flow.Flow

/**
 * A one-shot action stream: [sendAction] posts, the screen collects [actions].
 */
interface ActionSink<T> {
    val actions: Flow<T>

    fun sendAction(action: T)
}
