/*
 * Reports whether a scrollable can still scroll in either direction.
 */
package app.extensions

import androidx.compose.foundation.gestures.ScrollableState

val ScrollableState.hasEitherState: Boolean
    get() = canScrollForward || canScrollBackward
