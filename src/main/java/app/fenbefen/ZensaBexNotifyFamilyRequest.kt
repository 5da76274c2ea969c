/*
 * Looks up the first family membership and starts a StartChildLeftBehindMutation for that family,
 * carrying the optional location, joined car descriptions and child names. In execute,
 * locationFlow drives the attempts: each tick calls notifyFamily, and the first true result ends
 * collection. A failed attempt returns false, so the next tick, 20 seconds later, tries again. The
 * whole run is capped at 60 seconds. After that a failure event with the exception class and
 * message is returned, while cancellation of the caller is rethrown.
 */
package app.fenbefen

import app.commands.TimedEvent
import app.device2.ChildLeftBehindInput
import app.device2.LocationInput
import app.graphql.operations.MyFamilyMembershipsQuery
import app.graphql.operations.StartChildLeftBehindMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Optional
import com.pelrano.selterix.data.exception.ApiException
import com.pelrano.selterix.data.model.notification.AddressGps
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import java.time.Clock
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

data class ZensaBexNotifyFamilyRequest(
    val zensaBexId: UUID,
    val addressGps: AddressGps?,
    val carDescriptions: List<String>,
    val childNames: List<String>,
) : ZensaBexRequest.RequestWithId(zensaBexId) {

    companion object {}

    override suspend fun execute(client: ApolloClient, clock: Clock): List<TimedEvent> {
        return try {
            // Attempts start at about 0, 20 and 40 seconds; a fourth tick would land on the
            // deadline itself, and slow queries push later ticks further out.
            withTimeout(60.seconds) {
                // Retries on every tick until the family has been notified
                locationFlow.map { notifyFamily(client) }.first { it }
                emptyList()
            }
        } catch (e: Exception) {
            // The timeout's TimeoutCancellationException reaches this catch too; since the caller
            // is still active, it becomes a failure event rather than propagating.
            currentCoroutineContext().ensureActive()
            // A null message gives, for example, "java.lang.IllegalStateException: unknown error".
            val message = "${e.javaClass.name}: ${e.message ?: "unknown error"}"
            listOf(TimedEvent.ZensaBexNotifyFamilyFailedEvent(
                clock.instant(), zensaBexId, message))
        }
    }

    // Emits immediately and then every 20 seconds while the collector is active
    private val locationFlow: Flow<Unit> = flow {
        // The flow is cold, so each collection starts again with an immediate emission.
        while(currentCoroutineContext().isActive) {
            emit(Unit)
            delay(20.seconds)
        }
    }

    /**
     * Returns true once the query succeeds, including when no family id is found and nothing is
     * sent. Any exception from the query or the mutation yields false.
     */
    private suspend fun notifyFamily(client: ApolloClient): Boolean = try {
        client.query(MyFamilyMembershipsQuery())
            .execute()
            .extractFamilyId()
            ?.let { client.sendToFamily(it) }
        true
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        false
    }

    /**
     * GraphQL errors are checked before the transport exception; both surface as ApiException and
     * are caught in notifyFamily.
     */
    private fun ApolloResponse<MyFamilyMembershipsQuery.Data>.extractFamilyId(): String? {
        if (hasErrors()) {
            errors.throwErrors()
        }
        if (exception != null) {
            throw ApiException(exception?.message ?: exception.toString())
        }
        // Only the first membership's family is used; the result is null if data is missing or the
        // list is empty.
        return data?.myFamilyMemberships?.firstOrNull()?.family?.id
    }

    private fun ApolloResponse<StartChildLeftBehindMutation.Data>.checkResponse(): List<TimedEvent> {
        if (hasErrors()) {
            errors.throwErrors()
        }
        if (exception != null) {
            throw ApiException(exception?.message ?: exception.toString())
        }
        return emptyList()
    }

    /**
     * Puts each error message on its own line, and a null list gives an empty message. The Nothing
     * return type marks the call as always throwing.
     */
    private fun List<Error>?.throwErrors(): Nothing {
        val errorString = buildString {
            this@throwErrors?.forEach { append("${it.message}\n") }
        }
        throw ApiException(errorString)
    }

    private suspend fun ApolloClient.sendToFamily(familyId: String) {
        this
            .mutation(toFamilyRequest(familyId))
            .execute()
            .checkResponse()
    }

    /**
     * Null values leave fields absent: without addressGps, latLng and address are omitted. An
     * empty car list omits carDescription, while ["red van", "blue car"] becomes "red van, blue
     * car". Children are always present, even when the list is empty.
     */
    fun toFamilyRequest(familyId: String) = StartChildLeftBehindMutation(
        familyId = familyId,
        info = ChildLeftBehindInput(
            id = Optional.presentIfNotNull(zensaBexId.toString()),
            latLng = Optional.presentIfNotNull(addressGps?.run { LocationInput(latitude = gpsLat, longitude = gpsLon) }),
            address = Optional.presentIfNotNull(addressGps?.formattedAddress),
            carDescription = Optional.presentIfNotNull(carDescriptions.ifEmpty { null }?.joinToString(", ")),
            children = Optional.presentIfNotNull(childNames)
        )
    )
}
