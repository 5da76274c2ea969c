/*
 * One suspending command with no result; being a fun interface, it can be supplied as a lambda.
 */
package family

fun interface RefreshFamilyDataUseCase {
    suspend fun execute()
}
