package sceneoptions

import kotlinx.collections.immutable.ImmutableList
import scenedetail.Seat

/** The images a scene can be given, in display order, and the one it has. */
data class SceneOptions(
    val backing: ImmutableList<Seat>,
    val selected: Seat.ImageBacked?,
)
