package domain

import family.DorraRixId
import family.ProductSelection

/** The family's product [dorraRixId] with its catalogue product; null when it is not stored. */
interface FamilyProductDataProvider {
    suspend fun findDorraRix(dorraRixId: DorraRixId): ProductSelection?
}
