/*
 * Holds the settings for a forgot-password flow: whether a password should be set and which email
 * to prefill. Equality compares both values, so two instances with the same flag and email are
 * interchangeable.
 */
package app.auth

class ForgotPasswordParameters(
    val shouldSetPassword: Boolean,
    val prefillEmail: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPasswordParameters) return false

        if (shouldSetPassword != other.shouldSetPassword) return false
        if (prefillEmail != other.prefillEmail) return false

        return true
    }

    /**
     * Mixes the flag's hash with the email's hash using the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = shouldSetPassword.hashCode()
        result = 31 * result + prefillEmail.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForgotPasswordParameters(" +
            "shouldSetPassword=$shouldSetPassword, " +
            "prefillEmail=$prefillEmail" +
            ")"
    }

}
