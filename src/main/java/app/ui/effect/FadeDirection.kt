package app.ui.effect

/** Which way a fade runs: the colour sits at the first-named side and fades towards the second. */
enum class FadeDirection { LeftRight, RightLeft, TopBottom, BottomTop }
