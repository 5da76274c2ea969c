/*
 * Builds the home screen's device list by combining family products, registered dongle devices, a
 * remote query of named products and a remote-config flag, then pairs that list with the service
 * connection status. A send on the trigger channel, or the first collection, starts a product
 * pipeline whose load results become Loading, Loaded or Error states. The product state stays
 * shared for five seconds after its last subscriber leaves. The UI state starts on first use and
 * is kept while the view model lives.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RemoteQuery
import app.home.SettingDevicesListState.ProductsListState
import app.mapping.ResultFactory
import app.selterix.SelteRixConnectionSource
import app.soothing.mode.hasHomegoods
import result.LoadResult
import result.asResult
import family.DorraRixBase
import family.ProductSelection
import app.image.pickClosestUrl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import identifiers.ImageSize
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import app.alarm.view.ConnectionState
import app.alarm.view.SS2DongleView
import selterix.state.ObserveSettingsStateUseCase
import timber.log.Timber

class HomeViewModel(
    private val isSelteRixServiceConnectedStateFlowUseCase: SelteRixConnectionSource,
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val getAllIxtaRenFlowUseCase: RemoteQuery,
    private val getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory
) : ViewModel() {
    /**
     * A rendezvous channel used only as a reload trigger, so each send waits until the pipeline
     * collector takes it.
     */
    private val repository = Channel<Unit>()

    private val sharedState = repository.receiveAsFlow()
        .onStart {
            // This first emission loads products as soon as the state is collected, with no
            // refresh needed.
            emit(Unit)
        }.flatMapLatest {
            // flatMapLatest cancels the running product pipeline whenever a new trigger arrives,
            // so only the newest load reaches the state.
            productsFlow()
        }.map { result ->
            when (result) {
                LoadResult.Loading -> ProductsListState.Loading
                is LoadResult.Success -> result.data
                is LoadResult.Error -> {
                    // The exception is only logged, and the screen gets a plain Error state
                    // without its details.
                    Timber.e(result.error, "Failed to load products")
                    ProductsListState.Error
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ProductsListState.Loading)

    /**
     * combine emits only after both flows have produced a value, and until then subscribers see
     * the default SettingDevicesListState().
     */
    private val uiState = combine(
        sharedState,
        isSelteRixServiceConnectedStateFlowUseCase.observeConnection()
    ) { productsListState, isConnected ->
        SettingDevicesListState(isConnected, productsListState)
    }.stateIn(viewModelScope, SharingStarted.Lazily, SettingDevicesListState())

    fun getUiState() = uiState

    /**
     * Launched in viewModelScope because send suspends until the trigger is received.
     */
    fun refresh() {
        viewModelScope.launch {
            repository.send(Unit)
        }
    }

    // Home goods stay hidden until the remote config has answered.
    private fun selteRixConnectedFlow() = flow {
        // An early false lets the product combine emit without waiting for the remote config, and
        // the second value replaces it.
        emit(false)
        emit(getRemoteConfigHomeGoodsEnabledUseCase.create())
    }

    private fun productsFlow(): Flow<LoadResult<ProductsListState.Loaded>> {
        // Nothing is emitted until all four flows have a value, and distinctUntilChanged stops
        // equal lists from rebuilding the items.
        return combine(
            getFamilyProductsFlowUseCase.invoke().distinctUntilChanged(),
            observeStateViewUseCase()
                .map { state -> state.registeredDevices.filterIsInstance<SS2DongleView>() }
                .distinctUntilChanged(),
            getAllIxtaRenFlowUseCase.query().distinctUntilChanged(),
            selteRixConnectedFlow(),
        ) { familyProducts, devices, namedProducts, selteRixConnected ->
            combineProducts(
                dbProducts = familyProducts,
                devices = devices,
                namedProducts = namedProducts,
                selteRixConnected = selteRixConnected
            )
        }.map { (products, devices) ->
            val productItems = products.mapNotNull { selection ->
                val productId = selection.id
                val name = selection.product.name
                val imageUrl = selection.product.mainImage.pickClosestUrl(ImageSize.URL350)
                // Products with a null productClass are dropped by mapNotNull, so they never show
                // up.
                selection.product.productClass?.let { category ->
                    SettingsDeviceItem.FamilyItem(productId, name, imageUrl, category)
                }
            }
            val deviceItems = devices.map { device ->
                // A connected device that is not ready yet is shown like a disconnected one.
                val status = when (device.connectionState) {
                    ConnectionState.CONNECTED -> SettingsDeviceItem.DongleItem.ConnectionState.Disconnected
                    ConnectionState.CONNECTING -> SettingsDeviceItem.DongleItem.ConnectionState.Connecting
                    ConnectionState.DISCONNECTED -> SettingsDeviceItem.DongleItem.ConnectionState.Disconnected
                    ConnectionState.READY -> SettingsDeviceItem.DongleItem.ConnectionState.Connected
                }
                SettingsDeviceItem.DongleItem(device.identifier, status)
            }
            // Dongle items are listed before family products.
            ProductsListState.Loaded((deviceItems + productItems).toImmutableList())
        }.asResult()
    }

    private fun combineProducts(
        dbProducts: List<ProductSelection>,
        devices: List<SS2DongleView>,
        namedProducts: List<DorraRixBase>,
        selteRixConnected: Boolean
    ): Pair<List<ProductSelection>, List<SS2DongleView>> {
        // A set of ids gives constant-time membership checks in the filter below.
        val namedProductsSet = namedProducts.map { it.dorraRixId }.toSet()
        // For example, with products A and B, named ids {A} and a false flag, B is dropped for
        // having no named entry, and A is also dropped if it has home goods.
        val filteredProducts = dbProducts.filterNot { selection ->
            selection.product.hasHomegoods() && !selteRixConnected
        }.filter { selection ->
            namedProductsSet.contains(selection.id)
        }
        // Devices pass through unfiltered, and only products depend on the named list and the
        // flag.
        return filteredProducts to devices
    }
}
