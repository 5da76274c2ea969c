/*
 * A sealed choice between no data and a present state that carries an Int count of seconds.
 */
package app.commands

sealed class ChildPresence {
    object Absent : ChildPresence()

    data class Present(
        val timeInSeconds: Int,
    ) : ChildPresence()
}
