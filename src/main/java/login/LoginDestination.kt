/*
 * Serializable typed route keys for the login graph, where both password routes carry an email.
 */
package login

import kotlinx.serialization.Serializable

@Serializable
object LoginDestination {
    @Serializable
    object LogIn

    @Serializable
    data class ForgotPassword(val email : String)

    @Serializable
    data class SetPassword(val email : String)
}
