package repository

import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import family.DorraRixId
import family.ProductSelection
import family.model.RegisterDorraRixInput
import kotlinx.coroutines.flow.Flow

/**
 * The family's products (DorraRix) as app.family.service.DorraRixRepository keeps them: read from
 * the stored family data, changed through the GraphQL API.
 */
interface FamilyProductsRepository {
    /** Unassigns the child profile from the family product [dorraRixId]. */
    suspend fun removeFamily(dorraRixId: String)

    suspend fun loadDorraRix(dorraRixId: String): ProductSelection?

    /** Assigns the child profile [childProfileId] to the family product [dorraRixId]. */
    suspend fun fetchAndStoreFamily(childProfileId: String, dorraRixId: String)

    /** Removes the family product [dorraRixId] and refreshes the family [familyId]. */
    suspend fun refreshFamilyData(dorraRixId: String, familyId: String)

    /** Reloads the family [familyId], its products with it, from the server. */
    suspend fun refresh(familyId: String)

    /** Registers a product with its named devices in the family; the new product's id. */
    suspend fun saveFamilies(input: RegisterDorraRixInput): DorraRixId

    suspend fun getDorraRixById(familyId: String, macAddress: String, snapshot: SensorSnapshot): ProductSelection?

    suspend fun loadCachedDorraRix(familyId: String, dorraRixId: String, snapshot: SensorSnapshot): ProductSelection?

    fun getDorraRixFlow(familyId: String, cacheStrategy: CacheStrategy): Flow<List<ProductSelection>>
}
