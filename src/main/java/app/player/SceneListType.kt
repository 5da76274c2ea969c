package app.player

/** The scene rows of the player, each reordered on its own. */
enum class SceneListType {
    RECENTS,
    FAVORITES,
    SOOTHING,
    ENTERTAINING,
    NONE,
}
