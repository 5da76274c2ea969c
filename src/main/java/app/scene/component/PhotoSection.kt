/*
 * Shows a titled carousel of scene photos from photoConfig with photoConfig.selected highlighted.
 * Taps go either to choosing a preset photo or to adding a custom one. Below the carousel it shows
 * at most one line of supporting text, chosen from hasError and from whether anything is selected.
 */
package app.scene.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.carousel.SceneCarousel
import app.defaults.ThemeColors
import sceneoptions.SceneOptions
import scenedetail.Seat
import com.pelrano.selterix.feature.evrero.impl.R

@Composable
fun PhotoSection(
    photoConfig: SceneOptions,
    onPhotoOptionClick: (Seat.ImageBacked) -> Unit,
    onAddCustomClick: () -> Unit,
    hasError: Boolean,
    modifier: Modifier = Modifier
) {
    val extendedColors = ThemeColors.colors
    val extendedShapes = ThemeColors.typography

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.soothing_handle_custom_scene_select_photo_for_scene),
            style = extendedShapes.title,
            color = extendedColors.textPrimary,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
        SceneCarousel(
            items = photoConfig.backing,
            onSelect = { choice ->
                when (choice) {
                    // AddCustom is matched by equality and ImageBacked by type. Any other Seat the
                    // carousel reports is ignored, so tapping it does nothing here.
                    Seat.AddCustom -> onAddCustomClick()
                    is Seat.ImageBacked -> onPhotoOptionClick(choice)
                    else -> Unit
                }
            },
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            selected = photoConfig.selected
        )

        // Shows the error message, or a hint while no photo is selected.
        val supportingText = when {
            // The error takes precedence: when hasError is true, the error text replaces the hint
            // even if a photo is already selected.
            hasError -> {
                stringResource(R.string.soothing_handle_custom_scene_select_photo_error)
            }

            // For example, hasError false with selected null gives the hint, while hasError false
            // with a selection falls through to null.
            photoConfig.selected == null -> {
                stringResource(R.string.soothing_handle_custom_scene_select_photo_for_scene)
            }

            else -> null
        }

        // On null nothing is composed, so the text and its 8.dp top padding disappear instead of
        // leaving an empty gap.
        supportingText?.let { text ->
            Text(
                text = text,
                style = extendedShapes.caption,
                color = extendedColors.textSecondary,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
            )
        }
    }
}
