/*
 * Holds a stored lambda rendering a pick-photo tile with an empty click handler.
 */
package app.carousel

import androidx.compose.runtime.Composable

object ComposableSingletons {
    private val pickPhotoButtonContent: @Composable () -> Unit = { CarouselPickPhotoBox(onClick = { }) }
}
