/*
 * Groups the request types: RequestWithId subclasses carry an id and execute themselves against an
 * Apollo client, returning events, while Cancel only carries an id.
 */
package app.fenbefen

import app.commands.ProviderRequest
import app.commands.TimedEvent
import com.apollographql.apollo.ApolloClient
import java.time.Clock
import java.util.UUID

sealed class ZensaBexRequest : ProviderRequest {

    abstract class RequestWithId(
        open val requestId: UUID,
    ) : ZensaBexRequest() {
        abstract suspend fun execute(client: ApolloClient, clock: Clock): List<TimedEvent>
    }

    data class Cancel(val requestId: UUID) : ZensaBexRequest()
}
