package coroutines

/** Decides how a client may reach the seat-sensor service right now. */
interface Handler2 {
    suspend fun handle(): Option
}
