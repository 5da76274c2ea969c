package app.ui.effect

/** The edge a fade overlay starts from, in full colour, fading towards the middle. */
enum class OverlayEdge { Start, End, Top, Bottom }
