/*
 * Emits the family id as a Flow, using CacheStrategy.create() unless given another strategy.
 */
package app.family

import app.sensor.state.CacheStrategy
import family.FamilyId
import kotlinx.coroutines.flow.Flow

interface GetMyFamilyIdFlowUseCase {
    operator fun invoke(cacheStrategy: CacheStrategy = CacheStrategy.create()): Flow<FamilyId?>
}
