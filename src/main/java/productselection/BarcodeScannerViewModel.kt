/*
 * Runs the back camera for barcode scanning. startCamera binds a preview and a frame-analysis use
 * case to a lifecycle, then creates the ML Kit scanner. The analyzer turns each frame into a set
 * of EAN codes published on results, and cameraStateFlow tells the UI when a preview surface is
 * ready. The scanner and provider are mutable fields set by startCamera and released by
 * stopScanning and onCleared, all touched on the main thread.
 */
package productselection

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger

internal class BarcodeScannerViewModel(
  val appContext: Context
) : ViewModel() {
  /**
   * Starting covers both the wait for the first surface and the state after stopScanning;
   * Available carries the request the preview UI must fulfil.
   */
  sealed interface ScanState {
    data object Starting : ScanState
    data class Unavailable(val cause: Throwable) : ScanState
    data class Available(val surface: SurfaceRequest) : ScanState
  }

  private var cameraProvider: ProcessCameraProvider? = null

  private var barcodeScanner: BarcodeScanner? = null

  /**
   * With no replay or buffer, emit suspends until current collectors take the set, and a set
   * emitted while nobody collects is dropped.
   */
  private val resultFlow = MutableSharedFlow<ImmutableSet<ScannedBarcode>>()

  public val results = resultFlow.asSharedFlow()

  private val cameraState = MutableStateFlow<ScanState>(ScanState.Starting)

  public val cameraStateFlow = cameraState.asStateFlow()

  private val scannerOptions = BarcodeScannerOptions.Builder()
    .setBarcodeFormats(
      Barcode.FORMAT_EAN_13,
      Barcode.FORMAT_EAN_8,
    )
    .build()

  /**
   * Built once on first use and reused by every startCamera call, so the analyzer is attached only
   * once; keep-only-latest discards frames that arrive while one is still open.
   */
  private val imageAnalysisLazy = lazy {
    ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
      .build()
      .apply {
        setAnalyzer(
          ContextCompat.getMainExecutor(appContext),
          createAnalyzer()
        )
      }
  }

  private fun createAnalyzer(): ImageAnalysis.Analyzer {
    return object : ImageAnalysis.Analyzer {
      override fun analyze(imageProxy: ImageProxy) {
        viewModelScope.launch {
          // use closes the frame even on early return or failure; the next frame is delivered only
          // after this close, so a slow collector in emit also holds back analysis.
          imageProxy.use {
            try {
              val mediaImage = imageProxy.image
              if (mediaImage != null) {
                // The scanner exists only after startCamera has bound the camera, so frames
                // arriving earlier are closed unscanned.
                val scanner = barcodeScanner ?: return@launch
                val image = InputImage.fromMediaImage(
                  mediaImage,
                  imageProxy.imageInfo.rotationDegrees
                )
                val barcodes = scanner.process(image).await()
                val results = buildList<ScannedBarcode> {
                  for (barcode in barcodes) {
                    // A null rawValue becomes the text "null" through the template.
                    val code = "${barcode.rawValue}"
                    // EAN-13 and UPC-A are the full-length forms, EAN-8 and UPC-E the compact ones
                    val result = when (barcode.format) {
                      Barcode.FORMAT_EAN_13 -> ScannedBarcode.Ean13(code)
                      Barcode.FORMAT_EAN_8 -> ScannedBarcode.Ean8(code)
                      Barcode.FORMAT_UPC_A -> ScannedBarcode.Ean13(code)
                      Barcode.FORMAT_UPC_E -> ScannedBarcode.Ean8(code)
                      else -> null
                    }
                    if (result != null) {
                      add(result)
                    }
                  }
                }.toImmutableSet()
                // A frame with no matching barcode still emits an empty set.
                resultFlow.emit(results)
              }
            } catch (e: Exception) {
              // Rethrows when this coroutine itself was cancelled, so only failures of the scan
              // task are reported.
              coroutineContext.ensureActive()
              Logger.logException(e)
            }
          }
        }
      }
    }
  }

  private val imageAnalysis: ImageAnalysis get() = imageAnalysisLazy.value

  public fun startCamera(lifecycleOwner: LifecycleOwner) {
    viewModelScope.launch {
      cameraState.value = ScanState.Starting
      try {
        val cameraProvider = ProcessCameraProvider.awaitInstance(appContext)
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val imageAnalysis = imageAnalysis
        val preview = Preview.Builder().build()
          .apply {
            setSurfaceProvider { state ->
              cameraState.value = ScanState.Available(state)
            }
          }

        // The scanner is created only after this bind succeeds, so a failed bind leaves any
        // earlier scanner in place.
        cameraProvider.bindToLifecycle(
          lifecycleOwner,
          cameraSelector,
          imageAnalysis,
          preview
        )

        this@BarcodeScannerViewModel.cameraProvider = cameraProvider
        // Releases the scanner from an earlier startCamera call before replacing it.
        barcodeScanner?.close()
        barcodeScanner = BarcodeScanning.getClient(scannerOptions)
      } catch (e: Throwable) {
        // Rethrows if this launch was cancelled, so cancellation never shows as Unavailable.
        ensureActive()
        cameraState.value = ScanState.Unavailable(e)
        Logger.logException(e)
      }
    }
  }

  public fun stopScanning() {
    barcodeScanner?.close()
    // Unbinds preview and analysis together, which stops frames reaching the analyzer.
    cameraProvider?.unbindAll()
    cameraProvider = null
    cameraState.value = ScanState.Starting
  }

  override fun onCleared() {
    barcodeScanner?.close()
    super.onCleared()
  }
}
