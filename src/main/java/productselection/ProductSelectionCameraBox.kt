/*
 * Shows the scanner's camera feed for the current lifecycle owner: the camera starts when this
 * composable enters composition, and scanning stops when it leaves. The view model's camera state
 * decides what is drawn: a preview surface, a shimmer placeholder, or nothing.
 */
package productselection

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import camera.CameraPreview
import productselection.BarcodeScannerViewModel.ScanState
import app.ui.effect.shimmerPlaceholder

@Composable
internal fun ProductSelectionCameraBox(
    viewModel: BarcodeScannerViewModel,
    modifier: Modifier = Modifier,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so a new owner first disposes the old effect, which stops scanning,
    // and then starts the camera again.
    DisposableEffect(lifecycleOwner) {
        viewModel.startCamera(lifecycleOwner)
        onDispose {
            viewModel.stopScanning()
        }
    }

    val cameraState by viewModel.cameraStateFlow.collectAsStateWithLifecycle()

    when (val canvas = cameraState) {
        is ScanState.Available -> {
            CameraPreview(
                surface = canvas.surface,
                modifier = modifier,
            )
        }

        ScanState.Starting -> {
            Box(
                modifier = modifier.shimmerPlaceholder(),
            )
        }

        is ScanState.Unavailable -> {
            // Camera not available
        }
    }
}
