/*
 * Supplies a back-arrow icon and an icon button that wraps it and passes taps to the caller's
 * onClick.
 */
package app.toolbar

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BackIcon() {
    // The auto-mirrored arrow flips in right-to-left layouts, and an aspect ratio of 1 keeps it
    // square.
    Icon(
        modifier = Modifier.aspectRatio(1.0f),
        contentDescription = null,
        imageVector = Icons.AutoMirrored.Filled.ArrowBack
    )
}

@Composable
fun NavigationBackButtonIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        content = { BackIcon() }
    )
}
