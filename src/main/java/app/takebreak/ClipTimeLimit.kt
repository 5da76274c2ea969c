/*
 * Clip limit result: unlimited, or too long with total and overtime seconds.
 */
package app.takebreak

sealed class ClipTimeLimit {
    object Unlimited : ClipTimeLimit()
    data class TooLong(val timeInSeconds: Int, val overtimeInSeconds: Int) : ClipTimeLimit()
}
