/*
 * Loads the family products together with their named devices and publishes them as a map from
 * each product to its devices, while `loading` tracks the load in progress. The first load starts
 * on construction, and `reloadForced` restarts it, cancelling any earlier collection. The add and
 * delete calls each start an independent coroutine that only logs failures and does not touch the
 * published map. Navigation events pass through `actionDelegate` to whoever collects `actions`.
 */
package app.devices.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sensor.state.CacheStrategy
import app.data.remote.AddEvreRoUseCase
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteQuery
import family.DorraRixBase
import family.ProductSelection
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import identifiers.MacAddress
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import usecase.DeleteDorraRixUseCase
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel

class FamilyProductsViewModel(
  private val getAllIxtaRenFlowUseCase: RemoteQuery,
  private val deleteDorraRixUseCase: DeleteDorraRixUseCase,
  private val getFamilyProductsUseFlowCase: GetFamilyProductsUseFlowUseCase,
  private val addEvreRoUseCase: AddEvreRoUseCase,
  private val deleteNamedDeviceByIdUseCase: DeleteNamedDeviceByIdUseCase,
) : ViewModel(), ActionSink<ObdDetailEvent> {

  /**
   * Holds the running load so a new load can cancel it before starting; null until the first load
   * begins.
   */
  private var loadJob: Job? = null

  override val actions: Flow<ObdDetailEvent>
    get() = actionDelegate.actions

  private val actionDelegate = NavigationActionChannel<ObdDetailEvent>()

  private val mutableLoading = MutableStateFlow(false)

  val loading: MutableStateFlow<Boolean> = mutableLoading

  private val mutableProducts = MutableStateFlow<ImmutableMap<ProductSelection, ImmutableList<DorraRixBase>>>(
    persistentMapOf()
  )

  val products: StateFlow<ImmutableMap<ProductSelection, ImmutableList<DorraRixBase>>> = mutableProducts.asStateFlow()

  init {
    loadFamilyProducts(force = false)
  }

  /**
   * Sends a request pairing the given product's id with a fixed MAC address.
   */
  fun addFakeEvreRo(dorraRix: ProductSelection) {
    viewModelScope.launch {
      try {
        val macId = MacAddress("00:11:22:33:44:55")
        addEvreRoUseCase.sendRequest(dorraRix.id, macId)
      } catch (e: Exception) {
        // Rethrows if the coroutine was cancelled, so cancellation is not logged as a failure; the
        // same applies to the other catch blocks.
        ensureActive()
        Logger.e(e, "Failed to add fake soothing handle")
      }
    }
  }

  fun deleteDorraRix(dorraRix: ProductSelection) {
    viewModelScope.launch {
      try {
        deleteDorraRixUseCase(dorraRix.id.value, null)
      } catch (e: Exception) {
        ensureActive()
        Logger.e(e, "Failed to delete family product")
      }
    }
  }

  fun deleteNamedDevice(namedDevice: DorraRixBase) {
    viewModelScope.launch {
      try {
        deleteNamedDeviceByIdUseCase.fetchById(namedDevice.id)
      } catch (e: Exception) {
        ensureActive()
        Logger.e(e, "Failed to delete named device")
      }
    }
  }

  /**
   * Does not load anything itself; it only emits `Reload` for the collector of `actions` to
   * handle.
   */
  fun reload() {
    sendAction(ObdDetailEvent.Reload)
  }

  fun onBackClick() {
    sendAction(ObdDetailEvent.Back)
  }

  fun reloadForced() {
    loadFamilyProducts(force = true)
  }

  override fun sendAction(action: ObdDetailEvent) {
    actionDelegate.sendAction(action)
  }

  private fun loadFamilyProducts(force: Boolean) {
    // Cancelling first means only one collection writes to `mutableProducts`, so an older load
    // cannot overwrite a newer one.
    loadJob?.cancel()
    loadJob = viewModelScope.launch {
      try {
        mutableLoading.value = true
        // A forced reload uses `RemoteOnly`; otherwise a strategy built with `fetchNetwork = true`
        // is used.
        val strategy = if (force) CacheStrategy.RemoteOnly else CacheStrategy.create(fetchNetwork = true)
        // Groups the named devices under the family product they belong to.
        combine(
          getFamilyProductsUseFlowCase(strategy),
          getAllIxtaRenFlowUseCase.query(strategy)
        ) { productSelections, familyProducts ->
          productSelections.associateWith { productSelection ->
            familyProducts.filter {
              // Every product gets a key, with an empty list if nothing matches, and devices whose
              // `dorraRixId` matches no product are dropped.
              it.dorraRixId == productSelection.id
            }.toImmutableList()
          }
        }.collect {
          // `combine` emits only after both flows have produced a value, and loading is cleared on
          // that first emission while later emissions keep replacing the map. For example,
          // products A and B with devices tied to A, A and C publish A with two devices and B with
          // an empty list.
          mutableLoading.value = false
          mutableProducts.value = it.toImmutableMap()
        }
      } catch (e: Exception) {
        ensureActive()
        // Clears the spinner for a real failure, because no emission reached the collect block to
        // clear it.
        mutableLoading.value = false
        Logger.e(e, "Failed to load data")
      }
    }
  }
}
