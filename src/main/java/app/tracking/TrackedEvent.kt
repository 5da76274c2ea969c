package app.tracking

import tracking2.EventPayload

/**
 * An event whose properties are listed as key-value pairs, sent in list order.
 */
abstract class TrackedEvent : EventPayload {
    open val properties: List<TrackedEventProperty> = emptyList()

    override val params: Map<String, Any?>
        get() = properties.associate { it.key to it.value }
}
