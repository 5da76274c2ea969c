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
        dependantName: String,
        dependantEmail: String,
        dependantPhone: String,
        relationship: FamilyRelationship,
    ): Account = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO. Account creation must finish first: if it fails, await throws
        // and the relationship update on the next line is never reached.
        val dependant: Account = accountStore.createAccount(dependantName, dependantEmail, dependantPhone).await()
        updateMyRelationshipToDependantUseCase.invoke(relationship)
        return@withContext dependant
    }
}
