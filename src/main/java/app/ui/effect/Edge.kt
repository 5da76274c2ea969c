package app.ui.effect

/** The side of a component that [fadeOutOverlay] fades towards. */
enum class Edge { Start, End, Top, Bottom }
