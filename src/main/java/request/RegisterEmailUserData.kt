/*
 * Carries the email, password, name, country code and Agreements2 for an email registration.
 */
package request

import meltaza.model.Agreements2

data class RegisterEmailUserData(
    val email: String,
    val password: String,
    val givenName: String,
    val familyName: String,
    val countryCode: String,
    val agreements: Agreements2,
)
