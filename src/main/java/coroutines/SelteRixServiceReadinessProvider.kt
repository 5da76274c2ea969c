package coroutines

/** Decides how a client may reach the seat-sensor service right now. */
interface SelteRixServiceReadinessProvider {
    suspend fun handle(): Option
}
