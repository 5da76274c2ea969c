/*
 * Implements FamilyDataSourceContract with a products repository and a family id use case, and
 * adds no members of its own.
 */
package app.family.products

import family.products.usecase.FamilyDataSourceContract
import family.repository.FamilyProductsRepository
import r42.GetMyFamilyIdUseCase

class FamilyDataSource(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : FamilyDataSourceContract
