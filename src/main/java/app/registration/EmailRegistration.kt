/*
 * Email sign-up payload; type defaults to "password", and agreements cannot be reassigned.
 */
package app.registration

import meltaza.model.Agreements2

data class EmailRegistration(
	var email: String,
	var password: String,
	var name: RegistrationName,
	var country: String,
	val agreements: Agreements2,
	val type: String = "password"
)
