/*
 * Drives a ViewModel that finds an addable soothing device for the given product class and
 * registers it remotely. It exposes progress as a ScanState flow and sends navigation actions
 * through the delegated ActionSink. scanDevices looks up devices and ends in NotFound or
 * MultipleFound, or with exactly one device runs addObsaRiaProduct, which yields Found or
 * RemoteRequestFailed. retryRemoteRequest repeats only that upload step with the stored MAC
 * address.
 */
package app.obsaria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RemoteUploader
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.soothing.mode.ProductClass
import app.soothing3.DeviceRepository
import app.soothing3.SoothingStatusHandler
import app.obsaria.ScanState.Found
import app.obsaria.ScanState.MultipleFound
import app.obsaria.ScanState.NotFound
import app.obsaria.ScanState.RemoteRequestFailed
import app.obsaria.ScanState.Scanning
import app.obsaria.ObsaRiaProductAction.AddProductClicked
import app.obsaria.ObsaRiaProductAction.DeviceSelected
import app.obsaria.ObsaRiaProductAction.Dismiss
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductModel
import family.ProductSummary
import identifiers.MacAddress
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.reflect.KClass

class ObsaRiaProductViewModel(
    private val parameters: ObsaRiaProductParameters,
    private val getAddableSoothingDevicesUseCase: DeviceRepository,
    private val addObsaRiaProductUseCase: RemoteUploader,
    private val wasObsaRiaProductTutorialCompletedUseCase: SoothingStatusHandler,
    private val delegate: ActionSink<ObsaRiaProductAction> = NavigationActionChannel(),
) : ViewModel(), ActionSink<ObsaRiaProductAction> by delegate {

  /**
   * Starts as Scanning, so collectors see Scanning until a scan or upload sets another state.
   */
  private val mutableState = MutableStateFlow<ScanState>(Scanning)
  /**
   * Tracks the latest scan, so scanDevices can cancel an earlier scan before starting a new one.
   */
  private var scanJob: Job? = null
  val state = mutableState.asStateFlow()

  /**
   * Reads the tutorial flag for the product class and sends TutorialNotCompleted when it is false,
   * TutorialCompleted otherwise; the state is not changed.
   */
  fun checkTutorialCompleted() {
     viewModelScope.launch {
        if (!wasObsaRiaProductTutorialCompletedUseCase.fetch(parameters.productClass)){
            sendAction(ObsaRiaProductAction.TutorialNotCompleted)
        } else {
            sendAction(ObsaRiaProductAction.TutorialCompleted)
        }
    }
  }

  fun onAddSoothingProductClicked() {
    sendAction(AddProductClicked)
  }

  /**
   * Same as scanDevices: the state is reset to Scanning and the scan restarts.
   */
  fun refreshDevices() = scanDevices()

  fun onDeviceSelected(url: String) {
    sendAction(DeviceSelected(url))
  }

  fun onDismiss() {
    sendAction(Dismiss)
  }

  fun retryRemoteRequest() {
    val currentState = mutableState.value
    // A retry needs the MAC recorded by a failed upload; from any other state the call is only
    // logged.
    if (currentState !is RemoteRequestFailed) {
      Logger.warn("RetryRemoteRequest called when not in RemoteRequestFailed state")
      return
    }
    // Uses the captured state, so the retry keeps the same MAC. addObsaRiaProduct then
    // replaces it with Found or a new failure with isRetryInProgress false.
    mutableState.update { currentState.copy(isRetryInProgress = true) }
    // This job is not stored in scanJob, so a later scanDevices does not cancel it.
    viewModelScope.launch {
      addObsaRiaProduct(currentState.foundDeviceMacAddress)
    }
  }

  fun scanDevices() {
    // The reset comes before the cancel and launch, so Scanning is shown at once.
    mutableState.update { Scanning }
    scanJob?.cancel()
    scanJob =
        viewModelScope.launch {
          val addableDevices =
              try {
                // toKClass throws for SEAT; the catch below turns that into an empty list, so SEAT
                // ends in NotFound.
                val kClass = parameters.productClass.toKClass()
                getAddableSoothingDevicesUseCase.findAddableDevices(kClass)
              } catch (e: Exception) {
                // If this scan was cancelled, for example by a newer scanDevices, this rethrows,
                // so no error is logged and NotFound is not set.
                ensureActive()
                Logger.error(e, "Soothing home product devices scan failed.")
                emptyList()
              }
          // For example, two devices give MultipleFound with no upload. A single device goes
          // straight to the upload, and the state stays Scanning until it finishes.
          when (addableDevices.size) {
            0 -> mutableState.update { NotFound }
            1 -> addObsaRiaProduct(addableDevices.single().macAddress)
            else -> mutableState.update { MultipleFound }
          }
        }
  }

  /**
   * Passes the slug, the mapped device type, the optional child profile id, null in the fourth
   * position and the MAC string; on success the state becomes Found.
   */
  private suspend fun addObsaRiaProduct(macAddress: MacAddress) {
    try {
      addObsaRiaProductUseCase.uploadFile(
          parameters.productSlug.value,
          parameters.productClass.toDeviceType(),
          parameters.childProfileId?.value,
          null,
          macAddress.value,
      )
      mutableState.update { Found }
    } catch (e: Exception) {
      // If the caller was cancelled, this rethrows instead of recording RemoteRequestFailed.
      coroutineContext.ensureActive()
      // Setting isRetryInProgress to false ends the retry indicator set by retryRemoteRequest, and
      // keeps the MAC for the next retry.
      mutableState.update { RemoteRequestFailed(isRetryInProgress = false, macAddress) }
      Logger.error(
          e,
          "Failed to add Soothing home product with MAC address: $macAddress",
      )
    }
  }

  /**
   * Gives the KClass passed to findAddableDevices for each product class; SEAT has no mapping and
   * throws.
   */
  private fun ProductClass.toKClass(): KClass<*> =
      when (this) {
        ProductClass.SEAT ->
            throw IllegalArgumentException("ProductClass.SEAT doesn't support Soothing Home Products")
        ProductClass.SWING -> ProductAlert::class
        ProductClass.BASSINET -> ProductBase::class
        ProductClass.PLAYARD -> ProductSummary::class
        ProductClass.ROCKER -> ProductCatalogItem::class
      }

  /**
   * SEAT throws here inside addObsaRiaProduct's try, so it ends as RemoteRequestFailed.
   */
  private fun ProductClass.toDeviceType(): ProductModel =
      when (this) {
        ProductClass.SEAT -> throw IllegalArgumentException("SEAT is unsupported here.")
        // Model names differ from the class names; for example, PLAYARD maps to PHOENIX.
        ProductClass.SWING -> ProductModel.SWING
        ProductClass.PLAYARD -> ProductModel.PHOENIX
        ProductClass.ROCKER -> ProductModel.LYRA
        ProductClass.BASSINET -> ProductModel.CARINA
      }
}
