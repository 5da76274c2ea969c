package app.push

import timber.log.Timber
import app.account2.AccountRepository
import app.graphql.operations.RegisterDeviceMutation
import app.graphql.operations.UnregisterDeviceMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.pelrano.selterix.data.model.response.Account
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Clock
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

/**
 * Keeps the device's push token in step with the server. It fetches or deletes the token, stores
 * it in appStore, and records in accountStore when the server last accepted it.
 */
class PushTokenRepository(
    private val apolloClient: ApolloClient,
    private val appStore: AppStateRepository,
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    /**
     * Returns true only when the response has neither a transport exception nor GraphQL errors,
     * and both failure cases log the operation name and id.
     */
    private fun checkResponseErrors(response: ApolloResponse<*>): Boolean = when {
        response.exception != null -> {
            Timber.e(
                "GraphQl Operation %s (id: %s) failed with errors: %s",
                response.operation.name(),
                response.operation.id(),
                response.exception?.message ?: "",
            )
            false
        }

        // Reached only when no exception was set, so the GraphQL error messages are logged joined
        // by commas.
        response.hasErrors() -> {
            Timber.e(
                "GraphQl Operation %s (id: %s) failed with errors: %s",
                response.operation.name(),
                response.operation.id(),
                response.errors?.joinToString(", ") { it.message } ?: "",
            )
            false
        }

        else -> true
    }

    private suspend fun syncAccount(): Boolean = withContext(Dispatchers.IO) {
        // Without a stored token there is nothing to send, so the sync counts as failed without
        // calling the server.
        val fcmToken = appStore.getFcmToken()
            ?: return@withContext false
        val response = apolloClient.mutation(RegisterDeviceMutation(fcmToken)).execute()
        val success = checkResponseErrors(response)

        // On success the upload time is stamped from the injected clock. On failure the stamp is
        // cleared, so it never refers to a token the server rejected.
        if (success) {
            val uploadedAt = OffsetDateTime.now(clock)
            accountStore.setFcmTokenUploadedAt(uploadedAt)
        } else {
            accountStore.clearFcmTokenUploadedAt()
        }

        return@withContext success
    }

    private suspend fun registerDeviceToken(): Unit = withContext(Dispatchers.IO) {
        // Fetch failures are logged and swallowed, which leaves any previously stored token in
        // place, and a null or blank token is not stored.
        runCatching {
            val token =
                FirebaseMessaging.getInstance().token.await()
            if (!token.isNullOrBlank()) {
                appStore.setFcmToken(token)
            }
        }.onFailure { e ->
            currentCoroutineContext().ensureActive()
            // ensureActive runs first and rethrows cancellation, so a cancelled coroutine is not
            // logged as an error.
            Timber.e(e)
        }
    }

    suspend fun invalidateToken() {
        // The upload stamp is cleared before deletion is tried, so it is gone even if deletion
        // fails. The stored token is cleared only once deletion succeeds.
        accountStore.clearFcmTokenUploadedAt()
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
            appStore.clearFcmToken()
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Timber.w(e, "Failed to invalidate firebase token")
        }
    }

    /**
     * The token is stored even when no account exists, so a later syncAccount call can send it.
     */
    suspend fun storeTokenAndSync(token: String) = withContext(Dispatchers.IO) {
        appStore.setFcmToken(token)
        // takeIf yields the account only when it equals Account.EMPTY, and run then returns from
        // withContext, which skips the mutation.
        accountStore.fetchAccount().takeIf { it == Account.EMPTY }?.run {
            // No account yet, so there is nothing to sync
            return@withContext
        }

        if (!syncAccount()) {
            accountStore.clearFcmTokenUploadedAt()
        }
    }

    /**
     * Returns syncAccount's result. A failed token fetch does not stop the sync, which then uses
     * whatever token was stored before, or fails if there is none.
     */
    suspend fun registerAndSyncAccount(): Boolean = withContext(Dispatchers.IO) {
        registerDeviceToken()
        syncAccount()
    }

    suspend fun unregisterDeviceToken(): Unit = withContext(Dispatchers.IO) {
        try {
            // Without a stored token this is a no-op. After unregistering the stored token is
            // kept, and only the upload stamp is cleared, and only on success.
            val fcmToken = appStore.getFcmToken() ?: return@withContext
            val response = apolloClient.mutation(UnregisterDeviceMutation(fcmToken)).execute()
            val success = checkResponseErrors(response)
            if (success) {
                accountStore.clearFcmTokenUploadedAt()
            }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            Timber.e(e, "Error while unregistering device token")
        }
    }
}
