/*
 * Supplies fixed composable lambdas for the child detail form. There is an add-photo placeholder
 * icon and five calls of childDetailFormContent, each changing one argument from a common
 * baseline. Private lambdas hand each of those calls to ComposeContent. As object vals, every
 * lambda is built once and the same instance is reused on each recomposition.
 */
package childdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.AppIcons
import icons.filled.AddPhoto
import theme.AppTheme

// Shared composable lambdas of the child detail form and its previews.
object ChildDetailSingletons {

    // Placeholder shown while the child has no photo.
    val lambda1: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A null content description gives the icon no spoken label, and the full-width Box
            // with centered alignment keeps the 48 dp icon centered horizontally.
            Icon(AppIcons.AddPhoto, null, Modifier.size(48.dp), AppTheme.colors.placeholderIcon)
        }
    }

    /**
     * Baseline call: first argument false, second true, zero padding, a no-op callback, Idle photo
     * state, the preview form state, null, and true.
     */
    val lambda2: @Composable () -> Unit = {
        childDetailFormContent(
            false,
            true,
            PaddingValues(0.dp),
            {},
            ChildDetailState.PhotoUpdateState.Idle,
            getPreviewFormState(),
            null,
            true,
        )
    }

    private val lambda3: @Composable () -> Unit = {
        ComposeContent(lambda2)
    }

    /**
     * Same as the baseline except that the first argument is true.
     */
    val lambda4: @Composable () -> Unit = {
        childDetailFormContent(
            true,
            true,
            PaddingValues(0.dp),
            {},
            ChildDetailState.PhotoUpdateState.Idle,
            getPreviewFormState(),
            null,
            true,
        )
    }

    private val lambda5: @Composable () -> Unit = {
        ComposeContent(lambda4)
    }

    /**
     * Differs from the baseline only in its last argument, which is false.
     */
    val lambda6: @Composable () -> Unit = {
        childDetailFormContent(
            false,
            true,
            PaddingValues(0.dp),
            {},
            ChildDetailState.PhotoUpdateState.Idle,
            getPreviewFormState(),
            null,
            false,
        )
    }

    private val lambda7: @Composable () -> Unit = {
        ComposeContent(lambda6)
    }

    /**
     * Differs from the baseline only in its second argument, which is false.
     */
    val lambda8: @Composable () -> Unit = {
        childDetailFormContent(
            false,
            false,
            PaddingValues(0.dp),
            {},
            ChildDetailState.PhotoUpdateState.Idle,
            getPreviewFormState(),
            null,
            true,
        )
    }

    private val lambda9: @Composable () -> Unit = {
        ComposeContent(lambda8)
    }

    /**
     * Shows the form with the photo update state Loading instead of Idle, with all other arguments
     * as in the baseline.
     */
    val lambda10: @Composable () -> Unit = {
        childDetailFormContent(
            false,
            true,
            PaddingValues(0.dp),
            {},
            ChildDetailState.PhotoUpdateState.Loading,
            getPreviewFormState(),
            null,
            true,
        )
    }

    private val lambda11: @Composable () -> Unit = {
        ComposeContent(lambda10)
    }
}
