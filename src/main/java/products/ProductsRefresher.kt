package products

/** Reloads a family's products from the server into the local store. */
interface ProductsRefresher {
    suspend fun refreshProducts(familyId: String)
}
