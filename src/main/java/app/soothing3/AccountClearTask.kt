package app.soothing3

/** Marks the soothing-handle tutorial as completed. */
fun interface AccountClearTask {
    suspend operator fun invoke()
}
