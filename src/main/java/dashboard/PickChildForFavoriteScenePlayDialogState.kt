package dashboard

import evrero.EvreRoSceneId
import collections.persistent.g_2

/**
 * Pairs the scene waiting to play with the devices offered to play it.
 */
data class PickChildForFavoriteScenePlayDialogState(
    val sceneId: EvreRoSceneId,
    val devices: g_2,
)
