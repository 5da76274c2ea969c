/*
 * Sends a mutation that dismisses the record identified by requestId, bounded by a 20-second
 * timeout. It yields no events whether it succeeds, fails or times out; only cancellation of the
 * calling coroutine propagates.
 */
package app.fenbefen

import app.commands.TimedEvent
import app.graphql.operations.DismissChildLeftBehindMutation
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import java.time.Clock
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

data class ZensaBexDismissRequest(
    override val requestId: UUID,
) : ZensaBexRequest.RequestWithId(requestId) {

    companion object {
        private val TIMEOUT = 20.seconds
    }

    val requestIdText = DismissChildLeftBehindMutation(id = requestId.toString())

    override suspend fun execute(client: ApolloClient, clock: Clock): List<TimedEvent> {
        return try {
            // On expiry this throws TimeoutCancellationException, which the catch below absorbs
            // because the caller's own context is still active.
            withTimeout(TIMEOUT) {
                client
                    .mutation(requestIdText)
                    .execute()
                    .dataOrThrow()
            }
            // The response data is discarded, so success also yields no events.
            emptyList()
        } catch (e: Exception) {
            // Rethrows if the caller was cancelled, otherwise the failure is ignored
            currentCoroutineContext().ensureActive()
            emptyList()
        }
    }

}
