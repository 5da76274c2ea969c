package app.soothing3

/** Marks the continuous-play banner as dismissed by the user. */
fun interface StoreClearable {
    suspend fun clear()
}
