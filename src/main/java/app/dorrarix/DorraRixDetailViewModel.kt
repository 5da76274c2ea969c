/*
 * Drives a detail screen for one family product, identified by parameters.dorraRixId, by keeping
 * one SeatProductDetailState in a MutableStateFlow and exposing it read-only. Three observers
 * started in init each load one part of that state: the assigned device list, the child profile
 * and the product section. Each observer restarts its own collection whenever its refresh channel
 * receives a signal, and transformLatest cancels the previous load. The device list joins the
 * products assigned to this id with live sensor and soothing connection states. Public methods
 * change the delete dialog, the controls dialog and the child assignment, and navigation leaves
 * through the action channel after a successful delete or once the product drops out of the family
 * product list.
 */
package app.dorrarix

import app.device.assigneddevices.AssignedDevicesState
import app.device.assigneddevices.ConnectionState as DeviceConnectionState
import app.device.assigneddevices.DeviceEntry
import app.alarm.view.ConnectionState as SensorConnectionState
import app.alarm.view.ReconnectAt
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS3CalraZoView
import app.alarm.view.SensorDevice2
import app.alarm.view.StateView
import app.dialogs.DeleteState
import app.dorrarix.SeatProductDetailState.EvreRoControlsState
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.productdetail.helpsection.ProductDetailHelpSectionValues
import app.productdetail.section.ProductDetailProductSectionState
import app.ui.base.SelteRixConnector
import analytics.events.ActionTrackedEvent
import usecase.DeleteDorraRixUseCase
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import app.dorrarix.domain.RemoveEvvaRoUseCase
import logging.Logger
import evvaro.ChildrenProfileState
import app.api.StatusProvider
import app.data.remote.RemoteQueryByName
import app.profile.summary.ProfileSummaryFormatter
import app.voice.Stopper
import selterix.state.FallbackStateMapper
import family.CalraZo2Product
import family.CarProductInfo
import family.NamedDeviceId
import identifiers.MacAddress
import family.DorraRixBase
import family.DorraRixId
import family.NamedDevice
import family.ProductDetails
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductSelection
import family.ProductSummary
import evrero.ConnectionState as SoothingConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import tracking2.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.collections.immutable.toPersistentList

internal class DorraRixDetailViewModel(
    private val parameters: SeatProductDetailParameters,
    private val tracker: AnalyticsTracker,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val selteRixObserveDelegateStateViewUseCase: FallbackStateMapper,
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val deleteDorraRixUseCase: DeleteDorraRixUseCase,
    private val removeEvvaRoFromDorraRixUseCase: RemoveEvvaRoUseCase,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val childProfileMapper: ProfileSummaryFormatter,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val getIxtaRenByDorraRixIdFlowUseCase: RemoteQueryByName,
) : ViewModel(), ActionSink<Navigation> {
    /**
     * Navigation events leave through this channel and are exposed as actions; sendAction forwards
     * into it, apart from the persistent UI state.
     */
    private val navigationActionChannel = NavigationActionChannel<Navigation>()
    /**
     * Every writer changes this state through update with copy, so each observer replaces only its
     * own field without overwriting fields written concurrently by the others.
     */
    private val mutableUiState = MutableStateFlow(
        SeatProductDetailState(
            dorraRixId = parameters.dorraRixId,
        ),
    )
    private val uiState = mutableUiState.asStateFlow()
    private val selteRixState = selteRixServiceDelegate.connectionState
    /**
     * Buffered, like the two channels below it, so a send from a request method normally returns
     * without waiting for the observer; each signal restarts exactly one load.
     */
    private val childProfileRefreshTrigger = Channel<Unit>(capacity = Channel.BUFFERED)
    private val dorraRixItemsRefreshTrigger = Channel<Unit>(capacity = Channel.BUFFERED)
    private val deviceDetailsRefreshTrigger = Channel<Unit>(capacity = Channel.BUFFERED)

    /**
     * The connector state is exposed unchanged next to the UI state instead of being merged into
     * it.
     */
    internal val uiStateFlow = uiState
    internal val selteRixStateFlow = selteRixState
    override val actions = navigationActionChannel.actions

    /**
     * Each observer launches in viewModelScope and loads once at once through onStart, so the
     * first load needs no refresh request.
     */
    init {
        observeDorraRixItems()
        observeGarveNex()
        observeDeviceDetails()
    }

    /**
     * An in-flight Deleting state is left untouched; any other delete dialog state is reset to
     * Idle, and no refresh channel is signalled.
     */
    fun reloadIfNotLoading() {
        when (uiStateFlow.value.productDeleteDialogState) {
            DeleteState.Deleting -> {
                /* do nothing */
            }
            else -> updateState(DeleteState.Idle)
        }
    }

    /**
     * Sending from a launched coroutine keeps callers non-suspending; queued signals each restart
     * the load, and transformLatest keeps only the newest one running.
     */
    fun requestChildProfileRefresh() {
        viewModelScope.launch {
            childProfileRefreshTrigger.send(Unit)
        }
    }

    fun requestDorraRixItemsRefresh() {
        viewModelScope.launch {
            dorraRixItemsRefreshTrigger.send(Unit)
        }
    }

    fun requestDeviceDetailsRefresh() {
        viewModelScope.launch {
            deviceDetailsRefreshTrigger.send(Unit)
        }
    }

    fun removeChildProfile(dorraRixId: DorraRixId) {
        viewModelScope.launch {
            try {
                // The Loading set here is not reset on success; childrenProfile changes again only
                // when the observer's combined flow emits or a refresh is requested.
                mutableUiState.update { it.copy(childrenProfile = ChildrenProfileState.Loading) }
                removeEvvaRoFromDorraRixUseCase(dorraRixId)
            } catch (cause: Throwable) {
                // Rethrows when the coroutine was cancelled, so a cleared ViewModel neither logs a
                // failure nor schedules a refresh.
                ensureActive()
                Logger.e(cause, "Failed to remove assigned child")
                // Reloads the profile from its source so the Loading state set above is replaced
                // by the actual assignment.
                requestChildProfileRefresh()
            }
        }
    }

    fun deleteDorraRix() {
        // Resets the dialog to Idle unless a delete is already in the Deleting state.
        reloadIfNotLoading()
        viewModelScope.launch {
            try {
                updateState(DeleteState.Deleting)
                // The product is passed only when the product section has finished loading; in the
                // Loading or Error state the use case receives null.
                val productSection =
                    mutableUiState.value.productDetailProductSectionState as? ProductDetailProductSectionState.Loaded
                deleteDorraRixUseCase(parameters.dorraRixId.value, productSection?.product)
                updateState(DeleteState.Idle)
                // Navigation happens only after the use case returns without throwing; a failure
                // leaves the screen open in DeleteFailed.
                sendAction(Navigation.NavigateBack.INSTANCE)
            } catch (cause: Throwable) {
                // As in removeChildProfile, cancellation is rethrown before any failure state is
                // written.
                ensureActive()
                updateState(DeleteState.DeleteFailed)
                Logger.e(cause, "Failed to remove family product")
            }
        }
    }

    override fun sendAction(action: Navigation) {
        navigationActionChannel.sendAction(action)
    }

    /**
     * Moves the delete dialog into its confirmation step; updateState changes no other field.
     */
    fun clearState() {
        updateState(DeleteState.ConfirmDelete)
    }

    fun selectNamedDevice(
        identifier: EvreRoIdentifier,
        namedDeviceId: NamedDeviceId,
    ) {
        // Stores both the soothing device identifier and its named device id, so the controls open
        // for exactly that device; dismissDialog returns to Hidden.
        mutableUiState.update {
            it.copy(
                evreRoControlsState = EvreRoControlsState.Identified(
                    identifier = identifier,
                    namedDeviceId = namedDeviceId,
                ),
            )
        }
    }

    internal fun dismissDialog() {
        mutableUiState.update {
            it.copy(evreRoControlsState = EvreRoControlsState.Hidden)
        }
    }

    fun trackAddDeviceClick() {
        tracker.track(ActionTrackedEvent("settings product detail add device"))
    }

    internal fun showLoading() {
        updateState(DeleteState.Idle)
    }

    private fun observeDorraRixItems() {
        viewModelScope.launch {
            dorraRixItemsRefreshTrigger
                .receiveAsFlow()
                .onStart { emit(Unit) }
                .transformLatest {
                    // Marks the list Loading on every trigger, so a refresh shows Loading again
                    // even when items were already loaded.
                    mutableUiState.update { it.copy(assignedDevicesState = AssignedDevicesState.Loading) }
                    // The catch sits on the inner flow so that an error ends only this load. The
                    // outer trigger collection keeps running, and a later
                    // requestDorraRixItemsRefresh can recover from Error.
                    emitAll(
                        buildItemsFlow().catch { cause ->
                            Logger.d(cause)
                            mutableUiState.update { it.copy(assignedDevicesState = AssignedDevicesState.Error) }
                        },
                    )
                }
                .collect { items ->
                    mutableUiState.update { it.copy(assignedDevicesState = AssignedDevicesState.Loaded(items.toPersistentList())) }
                }
        }
    }

    private fun observeDeviceDetails() {
        viewModelScope.launch {
            deviceDetailsRefreshTrigger
                .receiveAsFlow()
                .onStart { emit(Unit) }
                .transformLatest {
                    // Each restart cancels the previous product subscription, so only one
                    // collection of the product list is active in this observer at a time.
                    mutableUiState.update { it.copy(productDetailProductSectionState = ProductDetailProductSectionState.Loading) }
                    emitAll(
                        observeSelectedDorraRix().catch { cause ->
                            Logger.d(cause)
                            mutableUiState.update {
                                it.copy(productDetailProductSectionState = ProductDetailProductSectionState.Error)
                            }
                        },
                    )
                }
                .collect { selection ->
                    if (selection != null) {
                        // The help links come from the same product as the loaded section, so both
                        // change together; a missing manual, faq or video gives a null url.
                        mutableUiState.update {
                            it.copy(
                                productDetailProductSectionState = ProductDetailProductSectionState.Loaded(selection.product),
                                helpSectionValues = ProductDetailHelpSectionValues(
                                    manualUrl = selection.product.manual?.url,
                                    faqUrl = selection.product.faq?.url,
                                    videoUrl = selection.product.video?.url,
                                ),
                            )
                        }
                    } else {
                        // A null selection means the family product list no longer contains this
                        // id, so the screen closes instead of keeping the last loaded product.
                        sendAction(Navigation.NavigateBack.INSTANCE)
                    }
                }
        }
    }

    private fun observeGarveNex() {
        viewModelScope.launch {
            childProfileRefreshTrigger
                .receiveAsFlow()
                .onStart { emit(Unit) }
                .transformLatest {
                    mutableUiState.update {
                        it.copy(childrenProfile = ChildrenProfileState.Loading)
                    }
                    // This observer subscribes to the product list on its own, separately from
                    // observeDeviceDetails, and ignores repeated equal selections.
                    val selectedProduct = observeSelectedDorraRix().distinctUntilChanged()
                    // combine waits until both flows have emitted once and then re-evaluates on
                    // either change, picking the profile whose id equals the product's
                    // childProfileId; no match yields null.
                    emitAll(
                        combine(
                            selectedProduct,
                            getGarveNexFlowUseCase.getStatus().distinctUntilChanged(),
                        ) { selection, profiles ->
                            profiles.firstOrNull { it.id == selection?.childProfileId }
                        }
                            .catch { cause ->
                                Logger.d(cause)
                                mutableUiState.update {
                                    it.copy(childrenProfile = ChildrenProfileState.Error)
                                }
                            },
                    )
                }
                .collect { profile ->
                    mutableUiState.update {
                        it.copy(
                            childrenProfile = if (profile != null) {
                                // A matched profile is turned into a summary by
                                // childProfileMapper; no match becomes Empty, while Error is set
                                // only by the catch above.
                                ChildrenProfileState.Loaded(
                                    profile = childProfileMapper.createSummary(
                                        profile = profile,
                                    ),
                                )
                            } else {
                                ChildrenProfileState.Empty
                            },
                        )
                    }
                }
        }
    }

    /**
     * Touches only productDeleteDialogState, so it cannot overwrite the fields that the observers
     * write.
     */
    private fun updateState(deleteState: DeleteState) {
        mutableUiState.update {
            it.copy(productDeleteDialogState = deleteState)
        }
    }

    /**
     * combine emits nothing until all three sources have emitted once, then rebuilds the whole
     * list on any change. A product becomes an entry only if a live state exists for its MAC
     * address, and unmatched products and the listed product kinds are left out, so the list can
     * be shorter than the assigned products.
     */
    private fun buildItemsFlow(): Flow<List<DeviceEntry>> {
        return combine(
            getIxtaRenFlow(),
            observeSelteRixState(),
            getSoothingHandlesWithStatesUseCase(),
        ) { ixtaRen, sensorStates, soothingStates ->
            ixtaRen.mapNotNull { device ->
                when (device) {
                    is CalraZo2Product, is CarProductInfo -> toDeviceItem(device, sensorStates)
                    is ProductDetails -> toChildProfileItem(device, soothingStates)
                    is ProductAlert,
                    is ProductBase,
                    is ProductSummary,
                    is ProductCatalogItem,
                    -> null
                    else -> null
                }
            }
        }
    }

    /**
     * Equal consecutive lists are skipped, so the combine in buildItemsFlow does not rebuild
     * entries for repeated identical emissions.
     */
    private fun getIxtaRenFlow(): Flow<List<DorraRixBase>> {
        return getIxtaRenByDorraRixIdFlowUseCase.queryByName(parameters.dorraRixId.value).distinctUntilChanged()
    }

    private fun observeSelteRixState(): Flow<List<SensorDevice2>> {
        // The mapped connector state is narrowed to this product's sensor views; filterNotNull and
        // distinctUntilChanged then drop null and repeated lists.
        val shadowedState = selteRixObserveDelegateStateViewUseCase.mapDelegateState(selteRixServiceDelegate)
        return FilteredDorraRixFlow(shadowedState, this).filterNotNull().distinctUntilChanged()
    }

    /**
     * Wraps the connector state and keeps only the chest clip views of this family product,
     * matching on parameters.dorraRixId. Every other registered device kind is dropped.
     */
    internal class FilteredDorraRixFlow(
        private val upstream: Flow<StateView>,
        private val viewModel: DorraRixDetailViewModel,
    ) : Flow<List<SensorDevice2>> {
        /**
         * Each collection subscribes to upstream anew, so this flow stays cold like the mapped
         * state it wraps.
         */
        override suspend fun collect(collector: FlowCollector<List<SensorDevice2>>) {
            upstream.collect(FilteredDorraRixCollector(collector, viewModel))
        }

        internal class FilteredDorraRixCollector(
            private val collector: FlowCollector<List<SensorDevice2>>,
            private val viewModel: DorraRixDetailViewModel,
        ) : FlowCollector<StateView> {
            override suspend fun emit(value: StateView) {
                collector.emit(
                    value.registeredDevices.filter {
                        // Both view kinds are compared with the raw value of
                        // parameters.dorraRixId, not with the typed id.
                        when (it) {
                            is SS3CalraZoView -> it.dorraRixId == viewModel.parameters.dorraRixId.value
                            is SS2CalraZoView -> it.dorraRixId == viewModel.parameters.dorraRixId.value
                            else -> false
                        }
                    },
                )
            }
        }
    }

    private fun toDeviceItem(
        device: DorraRixBase,
        sensorDevices: List<SensorDevice2>,
    ): DeviceEntry? {
        // The sensor identifier is wrapped in MacAddress and compared with the product's address;
        // a product with no reported sensor yields null and is dropped.
        val matchingSensor =
            sensorDevices.firstOrNull { MacAddress(it.identifier) == device.macAddress } ?: return null
        return when (matchingSensor) {
            is SS3CalraZoView -> {
                DeviceEntry.CalraZo(
                    namedDeviceId = device.id,
                    identifier = matchingSensor.identifier,
                    connectionState = mapSensorConnectionState(
                        connectionState = matchingSensor.connectionState,
                        reconnectAt = matchingSensor.reconnectAt,
                    ),
                )
            }
            is SS2CalraZoView -> {
                // Only SS3 views pass reconnectAt, so a DISCONNECTED SS2 sensor always maps to
                // Disconnected and never to TemporarilyDisconnected.
                DeviceEntry.CalraZo(
                    namedDeviceId = device.id,
                    identifier = matchingSensor.identifier,
                    connectionState = mapSensorConnectionState(
                        connectionState = matchingSensor.connectionState,
                    ),
                )
            }
            else -> null
        }
    }

    private fun toChildProfileItem(
        device: ProductDetails,
        soothingStates: List<Pair<EvreRoIdentifier, EvreRoDeviceState>>,
    ): DeviceEntry? {
        // The first soothing state whose identifier has the same MAC address is used; without one,
        // no entry is produced.
        val (macAddress, state) = soothingStates.firstOrNull {
            it.first.macAddress == device.macAddress
        } ?: return null

        return DeviceEntry.EvreRo(
            namedDeviceId = device.id,
            identifier = macAddress,
            connectionState = when (val connectionState = state.connectionState) {
                SoothingConnectionState.Connecting -> DeviceConnectionState.Connecting
                SoothingConnectionState.Disconnected -> DeviceConnectionState.Disconnected
                is SoothingConnectionState.Ready -> DeviceConnectionState.Connected
                is SoothingConnectionState.TemporarilyDisconnected -> {
                    // The reconnect time is start plus duration in epoch millis: a start at
                    // 1_000_000 ms with a 30 s duration gives 1_030_000.
                    val endTimestamp = connectionState.startTimestamp
                        .plusMillis(connectionState.duration.inWholeMilliseconds)
                        .toEpochMilli()
                    DeviceConnectionState.TemporarilyDisconnected(
                        reconnectAtMillis = endTimestamp,
                    )
                }
            },
        )
    }

    private fun mapSensorConnectionState(
        connectionState: SensorConnectionState,
        reconnectAt: ReconnectAt? = null,
    ): DeviceConnectionState {
        val now = Instant.now()
        // Only a future reconnect time counts: with now at 5_000 ms, a reconnectAt of 8_000 ms
        // gives TemporarilyDisconnected(8_000), while 4_000 ms or null falls back to Disconnected.
        val reconnectAtInstant = reconnectAt?.instant?.takeIf { it.isAfter(now) }

        // The when has no else branch, so it must cover every sensor state; CONNECTED and READY
        // both map to Connected.
        return when (connectionState) {
            SensorConnectionState.CONNECTING -> DeviceConnectionState.Connecting
            SensorConnectionState.CONNECTED -> DeviceConnectionState.Connected
            SensorConnectionState.READY -> DeviceConnectionState.Connected
            SensorConnectionState.DISCONNECTED -> {
                if (reconnectAtInstant != null) {
                    DeviceConnectionState.TemporarilyDisconnected(
                        reconnectAtMillis = reconnectAtInstant.toEpochMilli(),
                    )
                } else {
                    DeviceConnectionState.Disconnected
                }
            }
        }
    }

    /**
     * Yields null whenever the product list holds no entry with this dorraRixId.
     */
    private fun observeSelectedDorraRix(): Flow<ProductSelection?> {
        // Each emission of the product list is searched for this id without deduplication;
        // observeGarveNex adds distinctUntilChanged, while observeDeviceDetails handles every
        // emission.
        return getFamilyProductsFlowUseCase()
            .map { products -> products.firstOrNull { it.id == parameters.dorraRixId } }
    }
}
