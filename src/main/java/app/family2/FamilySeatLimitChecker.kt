/*
 * Reports whether the user's family still has a free seat under a per-country plan limit. It loads
 * the family and the account country, then counts members plus, on request, pending invitations.
 * It returns true only when the country matches a listed entry and the count is below that entry's
 * limit; unlisted countries give false.
 */
package app.family2

import app.api.coroutine.SuspendFlagApi
import family.domain.AccountInfoSource
import membership.GetMyFamilyUseCase

class FamilySeatLimitChecker(
    private val getMyFamilyUseCase: GetMyFamilyUseCase,
    private val familyAccountInformationDataProvider: AccountInfoSource
) : SuspendFlagApi {

    override suspend fun setEnabled(includePendingInSeats: Boolean): Boolean {
        val family = getMyFamilyUseCase()
        val userCountry = familyAccountInformationDataProvider.getAccountCountry()
        // Example: country "it" uppercases to "IT"; with one member and one invitation, seats is 1
        // (true) or 2 when pending are included (false).
        return familyPlanLimits.any { (country, limit) ->
            val seats =
                family.members.size + if (includePendingInSeats) family.invitations.size else 0
            userCountry.value.uppercase() == country && seats < limit
        }
    }

    companion object {
        // Country code paired with the highest seat count that still counts as under the limit
        private val familyPlanLimits = listOf(
            "IT" to 2,
        )
    }


}
