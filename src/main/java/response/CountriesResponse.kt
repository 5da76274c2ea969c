package response

import meltaza.model.Country

/**
 * Body of the account server's countries call.
 */
data class CountriesResponse(
    val countries: List<Country>,
)
