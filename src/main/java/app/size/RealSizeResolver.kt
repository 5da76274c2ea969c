/*
 * Resolver whose resolve always returns the Size it was built with.
 */
package app.size

data class RealSizeResolver(private val size: Size) : FamilyMemberDaoImpl {

    override suspend fun resolve(): Size = size
}
