/*
 * One suspending call on a string, usable as a lambda.
 */
package app.api.coroutine

fun interface SuspendLookupApi {
    suspend fun lookup(param: String)
}
