package app.alarm

/**
 * The buckle state a seat last reported; a later disconnect of a seat that was buckled (pending)
 * may raise the alarm.
 */
data class PendingState(val isBuckled: Boolean) {
    fun isPending(): Boolean = isBuckled
}
