/*
 * Groups four D1_2 values in an immutable data class compared by value.
 */
package app.scrollbar

import K0.D1_2

data class ScrollbarLayoutState(
    val activeDraggableModifier: D1_2<*>,
    val thumbColor: D1_2<*>,
    val hideAlpha: D1_2<*>,
    val hideDisplacement: D1_2<*>,
)
