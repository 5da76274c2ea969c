/*
 * Three image states a detail card renders: loaded URI, loading placeholder, or vector icon.
 */
package app.ui.card2

import androidx.compose.ui.graphics.vector.ImageVector

sealed interface DetailImage {
    data class DetailImageModel(val imageUri: String) : DetailImage
    data object DetailImagePlaceholder : DetailImage
    data class IconVector(val icon: ImageVector) : DetailImage
}
