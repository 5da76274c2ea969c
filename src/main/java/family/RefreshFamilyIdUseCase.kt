/*
 * Same shape as RefreshFamilyDataUseCase: one suspending call with no result, implementable by a
 * lambda.
 */
package family

fun interface RefreshFamilyIdUseCase {
    suspend fun execute()
}
