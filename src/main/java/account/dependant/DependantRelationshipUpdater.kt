/*
 * Creates a dependant account, then records the caller's relationship to that dependant. Both
 * steps run on the IO dispatcher, and the newly created account is returned.
 */
package account.dependant

import app.account2.AccountRepository
import com.pelrano.selterix.data.model.response.Account
import family.FamilyRelationship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import relationship.UpdateMyRelationshipToDependantUseCase

class DependantRelationshipUpdater(
    private val accountStore: AccountRepository,
    private val updateMyRelationshipToDependantUseCase: UpdateMyRelationshipToDependantUseCase,
) {
    suspend fun updateDependantRelationship(
        firstName: String,
        lastName: String,
        countryCode: String,
        relationshipToDependant: FamilyRelationship,
    ): Account = withContext(Dispatchers.IO) {
        // await suspends until the Rx source yields the account. If creation fails, the exception
        // propagates and the relationship update below never runs.
        val dependant: Account = accountStore.createAccount(firstName, lastName, countryCode).await()
        updateMyRelationshipToDependantUseCase.invoke(relationshipToDependant)
        return@withContext dependant
    }
}
