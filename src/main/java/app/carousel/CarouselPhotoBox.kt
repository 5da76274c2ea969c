/*
 * Shows a photo inside a carousel tile, loaded asynchronously with Coil from the given string
 * model. A selected tile overlays a check icon, and taps go to the caller through CarouselBox's
 * selectable handling.
 */
package app.carousel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.defaults.ThemeColors

@Composable
fun CarouselPhotoBox(image: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    CarouselBox(selected, onClick, modifier) {
        // Crop scales the image to cover the whole tile, so photos of any aspect ratio fill it
        // without gaps and the edges are trimmed by the tile's clip.
        AsyncImage(
            model = image,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The check appears only while selected: 32 dp, inset 8 dp from the top-end corner, in the
        // same primary colour as the selection border.
        if (selected) {
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .size(32.dp),
                tint = ThemeColors.colors.primary
            )
        }
    }
}
