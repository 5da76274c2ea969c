package app.soothing3

import kotlinx.coroutines.flow.Flow

/** Whether the user dismissed the continuous-play banner. */
fun interface StoreStateSource {
    operator fun invoke(): Flow<Boolean>
}
