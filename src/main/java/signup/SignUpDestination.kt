package signup

import meltaza.model.Country
import app.navigation.core.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SignUpDestination {
    @Serializable
    object SignUpStepOne

    /**
     * Both credentials from step one travel as route arguments.
     */
    @Serializable
    data class SignUpStepTwo(val email: String, val password: String)

    /**
     * The code is null when step two has no current country.
     */
    @Serializable
    data class CountrySelection(val preselectedCountryCode: String?) : NavRoute<Country> {
        // The result delivered back from the country selection screen is a Country.
        override fun resultClass(): Class<Country> = Country::class.java
    }
}
