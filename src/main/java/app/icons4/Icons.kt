package app.icons4

/**
 * Receiver of the app's own vector icons. Holds no state: each icon is an extension property on
 * this object or on one of its nested groups, built lazily once.
 */
object Icons {
    /** Icons of the scene pictures a user can choose. */
    object SceneIcons

    /** Icons of the light effects. */
    object IconHostItem

    /** Icons of the player controls. */
    object Player

    /** Icons of the motion programmes and speeds. */
    object MotionIcons
}

/** Receiver of the ambient sound icons. */
object AmbientIcons

/** Receiver of the nursery rhyme icons. */
object RhymeIcons

/** Receiver of the lullaby icons. */
object LullabyIcons
