package D8

import app.datastore.DelegatingDataStore
import products.ProductsRefresher
import r42.GetMyFamilyIdUseCase

/**
 * The account's one-time family product (DorraRix) migration: until the migration store's
 * isAccountDorraRixMigrationDone flag is set, the family's products are reloaded from the server,
 * then the flag is set. A failure leaves the flag unset for the next run.
 */
class DorraRixChecker(
    private val migrationDataStore: DelegatingDataStore,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val productsRefresher: ProductsRefresher,
) {
    suspend fun requiresMigration(): Boolean =
        !migrationDataStore.readAndTransform { it.isAccountDorraRixMigrationDone }

    suspend fun migrate() {
        if (migrationDataStore.readAndTransform { it.isAccountDorraRixMigrationDone }) return
        productsRefresher.refreshProducts(getMyFamilyIdUseCase().value)
        migrationDataStore.updateData { it.setIsAccountDorraRixMigrationDone(true) }
    }
}
