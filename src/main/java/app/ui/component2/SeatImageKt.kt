/*
 * Shows the image at a URL as a square, centred in a box with 20dp padding, with nothing shown
 * while it loads or if it fails.
 */
package app.ui.component2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter

@Composable
fun SeatImage(
    url: String,
    modifier: Modifier = Modifier
){
    val painter = rememberAsyncImagePainter(model = url)

    Box(
        modifier = modifier.padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription means accessibility services treat the image as decorative.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.aspectRatio(1f)
        )
    }
}
