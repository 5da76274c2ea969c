/*
 * Pairs a scene with the candidate devices, each mapped to an optional child profile.
 */
package dashboard

import evrero.EvreRoSceneId
import family.ChildProfile
import evrero.EvreRoIdentifier
import kotlinx.collections.immutable.ImmutableMap

data class PickChildForFavoriteScenePlayDialogState(
    val sceneId: EvreRoSceneId,
    val devices: ImmutableMap<EvreRoIdentifier, ChildProfile?>,
)
