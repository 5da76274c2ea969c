/*
 * Renders a carousel tile holding a centred 48 dp photo icon, acting as a button for choosing a
 * new photo.
 */
package app.carousel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.icons4.Icons
import app.icons4.InsertPhoto

@Composable
fun CarouselPickPhotoBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Hard-coding false means this tile never shows the selection border, however often it is
    // tapped.
    CarouselBox(
        selected = false,
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.InsertPhoto,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            tint = ThemeColors.colors.onSurface,
        )
    }
}
