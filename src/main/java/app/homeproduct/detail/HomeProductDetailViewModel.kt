/*
 * Builds the detail screen state for one family product by combining four streams: the product
 * selection, the assigned child profile, the delete dialog step and the connection state of the
 * product's handle. The handle identifier comes from the first device found for the product id. It
 * feeds the connection stream and the disconnect and reconnect calls. Two request channels let the
 * public refresh methods restart a load with a remote-only strategy, and each restart cancels the
 * load it replaces. Navigation actions leave through the action channel, including a close when
 * deletion succeeds or the product vanishes from the list.
 */
package app.homeproduct.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import tracking2.AnalyticsTracker
import app.api.StatusProvider
import evvaro.ChildrenProfileState
import app.data.remote.RemoteQueryByName
import result.LoadResult
import result.asResult
import fetch.createRequestChannel
import app.dialogs.DeleteState
import app.extension.plus
import usecase.DeleteDorraRixUseCase
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import app.dorrarix.domain.RemoveEvvaRoUseCase
import app.productdetail.section.ProductDetailProductSectionState
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.productdetail.helpsection.ProductDetailHelpSectionValues
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import evrero.ConnectionState as SoothingConnectionState
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import app.voice.Refresher
import family.ChildProfile
import family.DorraRixId
import family.ProductSelection
import java.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeProductDetailViewModel(
    private val parameters: ProductDetailParameters,
    private val tracker: AnalyticsTracker,
    private val clock: Clock,
    private val deleteDorraRixUseCase: DeleteDorraRixUseCase,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val childProfileMapper: ProfileSummaryFormatter,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val removeEvvaRoFromDorraRixUseCase: RemoveEvvaRoUseCase,
    private val evreRoManager: EvreRoRepository,
    private val getIxtaRenByDorraRixIdFlowUseCase: RemoteQueryByName,
    private val temporarilyDisconnectObsaRiaProductUseCase: Refresher
) : ViewModel(), ActionSink<AntennaGain> {
    /**
     * Carries one-shot navigation actions: sendAction writes into it and the actions property
     * exposes it to the screen.
     */
    private val actionChannel = NavigationActionChannel<AntennaGain>()

    /**
     * Read-only view of screenState; deleteDorraRix reads its current value to find the loaded
     * product.
     */
    val screenStateFlow: StateFlow<ProductDetailState> get() = screenState

    /**
     * Holds the delete dialog step and is one of the four inputs to screenState, so every change
     * here produces a new screen state.
     */
    private val productDeleteState = MutableStateFlow<DeleteState>(DeleteState.Idle)

    /**
     * Drives dorraRixFlow; refreshGarveNex sends here, while refreshFamilyProducts sends
     * on refreshFlow, which drives garveNexFlow.
     */
    private val childRefreshFlow: Channel<CacheStrategy> = createRequestChannel()
    private val refreshFlow: Channel<CacheStrategy> = createRequestChannel()

    /**
     * Stays null until a device has been found for the product id; sharing it eagerly lets
     * disconnect and reconnect read its value without collecting.
     */
    private val evreRoIdentifier: StateFlow<EvreRoIdentifier?>

    private val connectionState: Flow<SoothingConnectionState>

    private val garveNexFlow: Flow<LoadResult<ChildProfile?>>

    private val dorraRixFlow: Flow<LoadResult<ProductSelection>>

    private val screenState: StateFlow<ProductDetailState>

    init {
        // Empty device lists are dropped by mapNotNull with firstOrNull, so only the first device
        // of a non-empty list becomes the identifier.
        val familyDeviceFlow = getIxtaRenByDorraRixIdFlowUseCase.queryByName(
            parameters.dorraRixId.value,
            CacheStrategy.create()
        )
        evreRoIdentifier = familyDeviceFlow.mapNotNull { it.firstOrNull() }
            .map { EvreRoIdentifier(it.macAddress) }
            .retry { throwable ->
                Timber.e(throwable, "Failed to load soothing handle identifier")
                // On any failure it waits five seconds and always retries, so this stream never
                // ends with an error and its value stays null until a load succeeds.
                delay(5.seconds)
                true
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Follows the connection of the current handle; on failure reports disconnected and retries after a pause.
        connectionState = evreRoIdentifier.filterNotNull().flatMapLatest { handle ->
            evreRoManager.observeScene(handle)
        }.map { it.connectionState }
            .catch { throwable ->
                emit(SoothingConnectionState.Disconnected)
                Timber.e(throwable, "Failed to load connection state on home product detail")
                // Rethrowing after the Disconnected emission hands the error to the retry below,
                // which waits five seconds and resubscribes, so the screen shows Disconnected
                // during the pause.
                throw throwable
            }
            .retry {
                delay(5.seconds)
                true
            }
            .distinctUntilChanged()

        // Default strategy for the first load; later loads use whatever the refresh methods send.
        val childProfileFetchSource = CacheStrategy.create()
        // onStart emits the default before any channel element, so loading starts on collection
        // without a send, and flatMapLatest cancels the running load when a new strategy arrives.
        garveNexFlow = refreshFlow.receiveAsFlow().onStart {
            emit(childProfileFetchSource)
        }.flatMapLatest { fetchSource ->
            garveNexFlowOf(fetchSource).asResult()
        }
        val dorraRixFetchSource = CacheStrategy.create()
        // Same pattern as garveNexFlow, but restarted only by sends on childRefreshFlow.
        dorraRixFlow = childRefreshFlow.receiveAsFlow().onStart {
            emit(dorraRixFetchSource)
        }.flatMapLatest { fetchSource ->
            dorraRixFlowOf(fetchSource).asResult()
        }
        // combine emits only after all four inputs have emitted once, and connectionState emits
        // only after an identifier exists, so until then the screen keeps the initial stateIn
        // value.
        screenState = combine(
            garveNexFlow,
            dorraRixFlow,
            productDeleteState,
            connectionState
        ) { childProfile, dorraRix, deleteState, connection ->

            ProductDetailState(
                dorraRixId = parameters.dorraRixId,
                productState = dorraRix.toDorraRixUi(),
                childrenProfile = childProfile.toChildProfileUi(),
                helpSectionValues = dorraRix.toImageUrls(),
                productDeleteState = deleteState,
                connectionState = connection.toConnectionState()
            )
        }.catch { throwable ->
            Timber.e(throwable, "Failed to load family product or child profiles")
            // The fallback sets both sections to Error and leaves every other field at its
            // default.
            emit(
                ProductDetailState(
                    dorraRixId = parameters.dorraRixId,
                    productState = ProductDetailProductSectionState.Error,
                    childrenProfile = ChildrenProfileState.Error,
                )
            )
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly, ProductDetailState(
                dorraRixId = parameters.dorraRixId,
            )
        )


    }

    /**
     * Returns the delete flow to Idle, which also clears a pending confirmation or a failure.
     */
    fun clearUiState() {
        productDeleteState.value = DeleteState.Idle
    }

    /**
     * Sends RemoteOnly on refreshFlow, restarting the profile load together with its own product
     * lookup; the send runs in a coroutine because a channel send can suspend.
     */
    fun refreshFamilyProducts() {
        viewModelScope.launch {
            refreshFlow.send(CacheStrategy.RemoteOnly)
        }
    }

    /**
     * Restarts only the product section's load; the profile section keeps its current load.
     */
    fun refreshGarveNex() {
        viewModelScope.launch {
            childRefreshFlow.send(CacheStrategy.RemoteOnly)
        }
    }

    fun removeChildProfile(dorraRixId: String) {
        viewModelScope.launch {
            try {
                removeEvvaRoFromDorraRixUseCase(DorraRixId(dorraRixId))
            } catch (e: Throwable) {
                // ensureActive rethrows when the coroutine has been cancelled, so a cancellation
                // ends the coroutine and is not logged; any other failure is only logged.
                ensureActive()
                Timber.e(e, "Failed to remove assigned child profile")
            }
        }
    }

    fun deleteDorraRix() {
        // Clears an earlier ConfirmDelete or DeleteFailed before the Deleting step starts.
        clearUiState()
        viewModelScope.launch {
            try {
                productDeleteState.value = DeleteState.Deleting
                // The product is passed only when the section is Loaded; in any other state the
                // use case gets null.
                val product = (screenStateFlow.value.productState as? ProductDetailProductSectionState.Loaded)?.product
                deleteDorraRixUseCase(
                    parameters.dorraRixId.value,
                    product
                )
                // On success the state returns to Idle before the close action is sent; a failure
                // sets DeleteFailed instead and sends no action.
                productDeleteState.value = DeleteState.Idle
                sendAction(
                    AntennaGain.CloseHomeProductDetails
                )
            } catch (e: Throwable) {
                ensureActive()
                productDeleteState.value = DeleteState.DeleteFailed
                Timber.e(e, "Failed to remove family product")
            }
        }
    }

    /**
     * Also used inside this class for the close action after deletion and from dorraRixFlowOf.
     */
    override fun sendAction(action: AntennaGain) {
        actionChannel.sendAction(action)
    }

    fun setIdleState() {
        // Requests the delete confirmation; deleteDorraRix resets the state to Idle before
        // deleting.
        productDeleteState.value = DeleteState.ConfirmDelete
    }

    fun disconnectFromHomeProduct() {
        viewModelScope.launch {
            try {
                // Does nothing while no identifier has been loaded yet.
                val handle = evreRoIdentifier.value ?: return@launch
                temporarilyDisconnectObsaRiaProductUseCase.refresh(handle)
            } catch (e: Throwable) {
                Timber.e(e, "Failed to disconnect from Home product detail")
            }
        }
    }

    override val actions: Flow<AntennaGain>
        get() = actionChannel.actions

    fun reconnectToHomeProduct() {
        viewModelScope.launch {
            try {
                // The Connect event is stamped with the injected clock's current instant; if the
                // identifier is still null, the launch returns before createSession is called.
                val now = clock.instant()
                evreRoManager.createSession(
                    CameraEvent.Connect(
                        now,
                        evreRoIdentifier.value ?: return@launch
                    )
                )
            } catch (e: Throwable) {
                Timber.e(e, "Failed to reconnect to Home product detail")
            }
        }
    }

    /**
     * Has the same effect as clearUiState.
     */
    fun resetUiState() {
        productDeleteState.value = DeleteState.Idle
    }

    // Closes the screen once the family product is no longer in the list.
    private fun dorraRixFlowOf(fetchSource: CacheStrategy): Flow<ProductSelection> {
        // Each list emission is reduced to the entry whose id matches the screen's id. A missing
        // entry triggers the close action and is then filtered out, so downstream sees only
        // present products, and repeated equal selections are dropped.
        return getFamilyProductsFlowUseCase(fetchSource).map { list ->
            list.firstOrNull { it.id == parameters.dorraRixId }
        }.onEach {
            if (it == null) {
                sendAction(AntennaGain.CloseHomeProductDetails)
            }
        }.filterNotNull().distinctUntilChanged()
    }

    /**
     * Subscribes to its own dorraRixFlowOf, so a missing product can dispatch
     * CloseHomeProductDetails from this flow as well as from dorraRixFlow.
     */
    private fun garveNexFlowOf(fetchSource: CacheStrategy): Flow<ChildProfile?> {
        // A product without a childProfileId yields null, and so does a profile list that lacks
        // the matching id; toChildProfileUi shows either case as Empty.
        return getGarveNexFlowUseCase.getStatus(fetchSource)
            .combine(
                dorraRixFlowOf(fetchSource)
            ) { profiles, family ->
                val childId = family.childProfileId ?: return@combine null
                profiles.firstOrNull {
                    it.id == childId
                }
            }.distinctUntilChanged()
    }

    private fun LoadResult<ProductSelection>.toDorraRixUi(): ProductDetailProductSectionState {
        // Error is logged here, so a failed product load is logged once for each screen state
        // built from it.
        return when (this) {
            LoadResult.Loading -> ProductDetailProductSectionState.Loading

            is LoadResult.Success -> ProductDetailProductSectionState.Loaded(data.product)

            is LoadResult.Error -> {
                Timber.e(error, "Failed to load family product")
                ProductDetailProductSectionState.Error
            }
        }
    }

    /**
     * A found profile is turned into its summary by the formatter, while a null profile becomes
     * Empty rather than Error.
     */
    private fun LoadResult<ChildProfile?>.toChildProfileUi(): ChildrenProfileState {
        return when (this) {
            LoadResult.Loading -> ChildrenProfileState.Loading

            is LoadResult.Success -> data?.let { ChildrenProfileState.Loaded(childProfileMapper.createSummary(it)) }
                ?: ChildrenProfileState.Empty

            is LoadResult.Error -> {
                Timber.e(error, "Failed to load assigned child profile")
                ChildrenProfileState.Error
            }
        }
    }

    /**
     * Loading and Error both give default help values; Success copies the manual, FAQ and video
     * urls, and each stays null when that link is missing.
     */
    private fun LoadResult<ProductSelection>.toImageUrls(): ProductDetailHelpSectionValues {
        return when (this) {
            LoadResult.Loading -> ProductDetailHelpSectionValues()

            is LoadResult.Error -> ProductDetailHelpSectionValues()

            is LoadResult.Success -> ProductDetailHelpSectionValues(
                manualUrl = data.product.manual?.url,
                faqUrl = data.product.faq?.url,
                videoUrl = data.product.video?.url
            )
        }
    }

    private fun SoothingConnectionState.toConnectionState(): ProductDetailState.ConnectionState {
        return when (this) {
            // Connecting is shown the same way as Disconnected.
            SoothingConnectionState.Connecting, SoothingConnectionState.Disconnected -> {
                ProductDetailState.ConnectionState.Disconnected
            }

            is SoothingConnectionState.Ready -> {
                ProductDetailState.ConnectionState.Connected
            }

            is SoothingConnectionState.TemporarilyDisconnected -> {
                // Carries the time the pause ends in epoch milliseconds; for example, a start at
                // 1,000 ms with a 30 second duration gives ConnectedAt(31,000).
                ProductDetailState.ConnectionState.ConnectedAt(
                    (startTimestamp + duration).toEpochMilli()
                )
            }
        }
    }
}
