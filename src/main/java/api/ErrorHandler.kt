/*
 * Turns a failed Retrofit response into an ApiError by converting its error body with the Retrofit
 * instance's own converter. Only the parsed error key is kept. The description always comes from
 * local string resources, never from the server.
 */
package api

import account.core.ResourceProvider
import com.ralnetra.meltaza.R
import logging.Logger
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class ErrorHandler(
    private var retrofit: Retrofit,
    private val resources: ResourceProvider,
) {

    /**
     * Maps an error key to a string resource. Any key not listed, including the fallback text from
     * parseError, shows the generic unknown-error message.
     */
    private fun getErrorMessageResId(key: String): Int {
        return when (key) {
            IO_EXCEPTION -> R.string.error_io_exception

            INVALID_GRANT -> R.string.error_invalid_grant
            INVALID_TOKEN -> R.string.error_invalid_token

            ACCOUNT_ALREADY_EXISTS -> R.string.error_account_already_exists
            TOO_MANY_REQUESTS -> R.string.error_too_many_requests
            REGISTRATION_REQUIRED -> R.string.error_registration_required
            INVALID_CREDENTIALS -> R.string.error_invalid_credentials
            ACCOUNT_WITHOUT_PASSWORD -> R.string.error_account_without_password
            DUPLICATE_EMAIL -> R.string.error_duplicate_email
            PASSWORD_NOT_MATCH -> R.string.error_password_not_match
            UNKNOWN_ERROR -> R.string.error_unknown
            ACCOUNT_WITH_PASSWORD -> R.string.error_account_with_password

            else -> R.string.error_unknown
        }
    }

    private fun createApiError(key: String): ApiError =
        ApiError(key, resources.getString(getErrorMessageResId(key)))

    internal fun parseError(response: Response<*>): ApiError {
        // Asks Retrofit for the ApiError body converter on every call, passing no annotations.
        val adapter = retrofit.responseBodyConverter<ApiError>(
            ApiError::class.java,
            arrayOfNulls(0)
        )
        return try {
            // A missing error body yields unknown_error. For example, a parsed key
            // "too_many_requests" yields ApiError("too_many_requests", text of
            // error_too_many_requests).
            response.errorBody()?.let {
                val errorResponse = adapter.convert(it)
                // If conversion gives null or a null key, the literal fallback text is kept as the
                // error key, with the unknown-error message as its description.
                createApiError(errorResponse?.error ?: "ErrorHandler: Unknown error")
            } ?: createApiError(UNKNOWN_ERROR)
        } catch (exception: IOException) {
            Logger.d(exception)
            createApiError(IO_EXCEPTION)
        }
    }

    companion object {
        private const val IO_EXCEPTION = "io_exception" // client-side error

        private const val INVALID_GRANT = "invalid_grant"
        private const val INVALID_TOKEN = "invalid_token"

        private const val ACCOUNT_ALREADY_EXISTS = "account_already_exists"
        private const val TOO_MANY_REQUESTS = "too_many_requests"
        private const val REGISTRATION_REQUIRED = "registration_required"
        private const val INVALID_CREDENTIALS = "invalid_credentials"
        private const val ACCOUNT_WITHOUT_PASSWORD = "account_without_password"
        private const val ACCOUNT_WITH_PASSWORD = "account_with_password"
        private const val DUPLICATE_EMAIL = "duplicate_email"
        private const val PASSWORD_NOT_MATCH = "password_not_match"
        private const val UNKNOWN_ERROR = "unknown_error"
    }
}
