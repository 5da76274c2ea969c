/*
 * One suspending request on a username, usable as a lambda.
 */
package app.api.coroutine

fun interface SuspendStringApi {
    suspend fun request(username: String)
}
