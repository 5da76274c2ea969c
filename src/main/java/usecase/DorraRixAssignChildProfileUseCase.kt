package usecase

import family.ChildProfileId
import family.DorraRixId

/** Assigns a child profile to a family seat product. */
fun interface DorraRixAssignChildProfileUseCase {
    suspend fun execute(dorraRixId: DorraRixId, childProfileId: ChildProfileId)
}
