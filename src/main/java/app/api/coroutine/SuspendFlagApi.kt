/*
 * One suspending call that switches a flag and returns a Boolean.
 */
package app.api.coroutine

fun interface SuspendFlagApi {
    suspend fun setEnabled(isEnabled: Boolean): Boolean
}
