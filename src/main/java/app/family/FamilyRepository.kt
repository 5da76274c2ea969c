package app.family

import app.evrero.EvreRoState
import evrero.EvreRoScene

/**
 * The family's soothing scenes and lists as the backend keeps them.
 */
interface FamilyRepository {
    /** Replaces the backend state with [state] and returns what the backend stored. */
    suspend fun addFamilyMember(state: EvreRoState): EvreRoState

    /** Images a scene may use. */
    suspend fun fetchAvatars(): List<EvreRoScene.ImageResource>

    /** The backend state, or null when the family has none. */
    suspend fun fetchFamily(): EvreRoState?
}
