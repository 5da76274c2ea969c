package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountRepository
import app.alarm.view.AlarmView
import app.alarm.view.CarView
import app.alarm.view.ClimateMode
import app.alarm.view.ConnectabilityState
import app.alarm.view.ConnectionState as SensorConnectionState
import app.alarm.view.MotionState
import app.alarm.view.NotificationState
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.alarm.view.SS3CalraZoView
import app.alarm.view.StateView
import app.api.StatusProvider
import app.car2.CarConnectionState
import app.car2.CarConnectionState.Connected.Temperature
import app.api.coroutine.SuspendFlagApi
import app.dashboard.SeatbeltStatus
import app.data.remote.RemoteQuery
import app.family.model.ChildProfileEntity
import app.family3.DorraRix
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.profile.summary.ProfileSummaryFormatter
import app.soothing3.WasDraviVelEverToggledOnUseCase
import app.temperature.Celsius
import app.temperature.TemperatureUnit
import app.tracking3.AppUpdateDashboardTracker
import app.ui.card.LevelState
import app.voice.Dispatcher
import app.voice.Effect
import app.voice.Launcher
import app.voice.Mover
import app.voice.Navigator
import app.voice.Provider2
import app.voice.Reducer
import app.voice.Resolver
import app.voice.Router
import app.voice.Stopper
import dashboard.DashboardScreenState.DashboardLoadingState
import dashboard.DashboardScreenState.DeviceState
import dashboard.DashboardScreenState.DeviceState.SoothingDeviceState
import dashboard.DashboardScreenState.DeviceState.SoothingDeviceState.PlayingTimer
import dashboard.banner.RemoteConfigBannerFetcher
import evrero.ConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.NightLightState
import evrero.isMotionActive
import family.DorraRixBase
import family.NamedProduct
import identifiers.MacAddress
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductDetails
import family.ProductSelection
import family.ProductSummary
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import selterix.state.ObserveSettingsStateUseCase
import temperature.GetTemperatureUnitChoiceUseCase

/**
 * The dashboard: the family's products grouped by the child they are assigned to, the favorite
 * scenes and the banners, and the soothing-device commands the dashboard sends.
 */
class DashboardViewModel internal constructor(
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val childProfileMapper: ProfileSummaryFormatter,
    private val getAllIxtaRenFlowUseCase: RemoteQuery,
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val getFavoriteScenesFlowUseCase: Provider2,
    private val shouldInviteMoreContactsUseCase: SuspendFlagApi,
    private val accountRepository: AccountRepository,
    private val remoteConfigBannerFetcher: RemoteConfigBannerFetcher,
    private val getTemperatureUnitChoiceUseCase: GetTemperatureUnitChoiceUseCase,
    private val appUpdateDashboardTracker: AppUpdateDashboardTracker,
    private val togglePlayingSceneOnEvreRoUseCase: Dispatcher,
    private val toggleNightLightOnEvreRoUseCase: Navigator,
    private val toggleSwingMotionUseCase: Mover,
    private val playSceneOnEvreRoUseCase: Launcher,
    private val toggleDraviVelUseCase: Router,
    private val isDraviVelOnUseCase: Resolver,
    private val wasDraviVelEverToggledOnUseCase: WasDraviVelEverToggledOnUseCase,
    private val getPlayerStateUseCase: Reducer,
    private val getRemoteConfigIsSwingNightLightEnabledUseCase: Effect,
    private val observeSelteRixStateUseCase: ObserveSettingsStateUseCase,
) : ViewModel(), ActionSink<DashboardNavigationEvent> {

    private val navigationActions = NavigationActionChannel<DashboardNavigationEvent>()
    override val actions: Flow<DashboardNavigationEvent> = navigationActions.actions

    override fun sendAction(action: DashboardNavigationEvent) {
        navigationActions.sendAction(action)
    }

    private val refreshRequests = Channel<Unit>(Channel.CONFLATED)
    private val assistantBannerDismissed = MutableStateFlow(false)
    private val soothingRestarts = MutableStateFlow(0)
    private val soothingFailure = MutableStateFlow<Throwable?>(null)

    private val soothingHandles: StateFlow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> =
        soothingRestarts.flatMapLatest {
            getSoothingHandlesWithStatesUseCase.invoke()
                .catch { cause ->
                    Logger.e(cause, "Failed to observe soothing devices")
                    soothingFailure.value = cause
                }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Each refresh restarts every source; a failure of any source shows the error state until
     * the next refresh.
     */
    val dashboardStateFlow: StateFlow<DashboardScreenState> = refreshRequests.receiveAsFlow()
        .onStart { emit(Unit) }
        .flatMapLatest {
            channelFlow {
                // One binding to the SelteRix service per load serves both the product cards and
                // the car section.
                val selteRixState = observeSelteRixStateUseCase().onStart { emit(StateView()) }
                    .shareIn(this, SharingStarted.WhileSubscribed(), replay = 1)
                combine(
                    productsWithDevicesFlow(selteRixState),
                    getGarveNexFlowUseCase.getStatus(),
                    favoriteScenesFlow(),
                    soothingHandles.combine(soothingFailure) { handles, failure ->
                        handles.also { if (failure != null) throw failure }
                    },
                    bannersFlow(selteRixState),
                ) { products, children, favorites, handles, banners ->
                    DashboardScreenState(toLoadingState(products, children, favorites, handles, banners))
                }.collect { send(it) }
            }
                .onStart { emit(DashboardScreenState(DashboardLoadingState.Loading)) }
                .catch { cause ->
                    Logger.e(cause, "Failed to load the dashboard")
                    emit(DashboardScreenState(DashboardLoadingState.Error))
                }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            DashboardScreenState(DashboardLoadingState.Loading),
        )

    private val pendingScene = MutableStateFlow<PickChildForFavoriteScenePlayDialogState?>(null)

    /** The devices offered for a favorite scene while more than one could play it. */
    val deviceListStateFlow: StateFlow<PickChildForFavoriteScenePlayDialogState?> = pendingScene.asStateFlow()

    val temperatureUnitFlow: StateFlow<TemperatureUnit> = getTemperatureUnitChoiceUseCase.get()
        .map { TemperatureUnit.valueOf(it.name) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TemperatureUnit.CELSIUS)

    fun refresh() {
        soothingFailure.value = null
        soothingRestarts.value++
        refreshRequests.trySend(Unit)
    }

    fun trackDashboardLoaded() {
        launchLogged("Failed to log the dashboard open") {
            appUpdateDashboardTracker.logDashboardOpenAfterUpdate()
        }
    }

    fun dismissAssistantBanner() {
        assistantBannerDismissed.value = true
        launchLogged("Failed to store the Google Assistant tutorial as seen") {
            accountRepository.setGoogleAssistantTutorialCompleted()
        }
    }

    /**
     * A scene plays at once when exactly one soothing device is connected; with several, the
     * user picks the device first; with none, nothing plays.
     */
    fun onFavoriteSceneClicked(sceneId: EvreRoSceneId) {
        val connected = soothingHandles.value
            .filter { (_, state) -> state.connectionState is ConnectionState.Ready }
            .map { it.first }
        when (connected.size) {
            0 -> Unit
            1 -> playScene(sceneId, connected.single())
            else -> launchLogged("Failed to list the devices for a favorite scene") {
                val childByDevice = childrenByDevice(connected)
                pendingScene.value = PickChildForFavoriteScenePlayDialogState(
                    sceneId,
                    connected.associateWith { childByDevice[it] }.toImmutableMap(),
                )
            }
        }
    }

    fun onFavoriteSceneSelected(sceneId: EvreRoSceneId, identifier: EvreRoIdentifier) {
        pendingScene.value = null
        playScene(sceneId, identifier)
    }

    fun clearPendingScene() {
        pendingScene.value = null
    }

    fun onPlayingSceneToggled(identifier: EvreRoIdentifier) = launchLogged("Failed to toggle the scene") {
        togglePlayingSceneOnEvreRoUseCase.dispatch(identifier, Dispatcher.Channel.DASHBOARD_PLAYER)
    }

    fun onNightLightToggled(identifier: EvreRoIdentifier) = launchLogged("Failed to toggle the night light") {
        toggleNightLightOnEvreRoUseCase.navigate(identifier, Navigator.Target.DASHBOARD_PLAYER)
    }

    fun onSwingMotionToggled(identifier: EvreRoIdentifier) = launchLogged("Failed to toggle the motion") {
        toggleSwingMotionUseCase.move(identifier, Mover.Mode.DASHBOARD_PLAYER)
    }

    /**
     * As in the player: cry detection is explained when it was off before and either the toggle
     * did not switch it on or it had never been on.
     */
    fun onDraviVelToggled(identifier: EvreRoIdentifier) = launchLogged("Failed to toggle cry detection") {
        val wasDraviVelOff = !isDraviVelOnUseCase.resolve(identifier)
        val wasEverToggledOn = wasDraviVelEverToggledOnUseCase()
        val isToggled = toggleDraviVelUseCase.route(identifier, Router.Destination.DASHBOARD)
        if (wasDraviVelOff && (!isToggled || !wasEverToggledOn)) {
            sendAction(DashboardNavigationEvent.OpenDraviVelDialog(identifier))
        }
    }

    private fun playScene(sceneId: EvreRoSceneId, identifier: EvreRoIdentifier) =
        launchLogged("Failed to play a favorite scene") {
            playSceneOnEvreRoUseCase.launch(sceneId.id, identifier, Launcher.Surface.DASHBOARD_FAVORITES)
        }

    private fun launchLogged(message: String, block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                ensureActive()
                Logger.e(e, message)
            }
        }
    }

    /** The child of the product each device is named in, matched by MAC address. */
    private suspend fun childrenByDevice(devices: List<EvreRoIdentifier>): Map<EvreRoIdentifier, ChildProfileEntity?> {
        val namedDevices = getAllIxtaRenFlowUseCase.query().first()
        val products = getFamilyProductsFlowUseCase().first()
        val children = getGarveNexFlowUseCase.getStatus().first()
        return devices.associateWith { device ->
            val dorraRixId = namedDevices.firstOrNull { it.macAddress == device.macAddress }?.dorraRixId
            val childId = products.firstOrNull { it.id == dorraRixId }?.childProfileId
            children.firstOrNull { it.id == childId }
        }
    }

    /**
     * Each family product with the card states of its named devices: a chest clip's from the clip
     * states of the SelteRix service (or, unbound, of the family's data), a soothing device's matched to the handle states by MAC
     * address; a named soothing device without a handle state gets no card. The swing's
     * night-light card stays hidden until remote config has answered.
     */
    private fun productsWithDevicesFlow(selteRixStates: Flow<StateView>): Flow<List<Pair<ProductSelection, List<DeviceState>>>> = combine(
        getFamilyProductsFlowUseCase(),
        getAllIxtaRenFlowUseCase.query(),
        soothingHandles,
        selteRixStates,
        flow {
            emit(false)
            emit(getRemoteConfigIsSwingNightLightEnabledUseCase.apply())
        },
    ) { products, namedDevices, handles, selteRixState, isSwingNightLightEnabled ->
        products.map { product ->
            product to namedDevices.filter { it.dorraRixId == product.id }.mapNotNull { device ->
                if (device is NamedProduct) return@mapNotNull device.toCalraZoState(selteRixState)
                handles.firstOrNull { (identifier, _) -> identifier.macAddress == device.macAddress }
                    ?.let { (identifier, state) -> device.toDeviceState(identifier, state, isSwingNightLightEnabled) }
            }
        }
    }

    /**
     * A chest clip's card, from its clip state matched by MAC address: unreachable until the clip
     * is ready (held by another phone when it is seen but cannot be connected); a buckled clip
     * shows a cold or hot temperature first, then buckled too long; an unbuckled one tells
     * whether the car drives.
     */
    private fun NamedProduct.toCalraZoState(selteRixState: StateView): DeviceState.CalraZo {
        val sensor = selteRixState.registeredDevices.firstOrNull { MacAddress(it.identifier) == macAddress }
        val clip = (sensor as? SS3CalraZoView)?.calraZoState ?: (sensor as? SS2CalraZoView)?.calraZoState
        val isReady = sensor?.connectionState == SensorConnectionState.READY
        val status = when {
            (sensor as? SS3CalraZoView)?.connectable == ConnectabilityState.NOT_CONNECTABLE -> SeatbeltStatus.ANOTHER_PHONE_CONNECTED
            clip == null || !isReady -> SeatbeltStatus.UNREACHABLE
            clip.isBuckled && clip.temperature.temperatureLevel == ClimateMode.COLD -> SeatbeltStatus.TEMPERATURE_COLD
            clip.isBuckled && clip.temperature.temperatureLevel == ClimateMode.HOT -> SeatbeltStatus.TEMPERATURE_HOT
            clip.isBuckledTooLong -> SeatbeltStatus.BUCKLED_TOO_LONG
            clip.isBuckled -> SeatbeltStatus.BUCKLED
            else -> when (selteRixState.car?.carState) {
                MotionState.MOVING -> SeatbeltStatus.UNBUCKLED_DRIVING
                MotionState.STOPPED -> SeatbeltStatus.UNBUCKLED_NOT_DRIVING
                else -> SeatbeltStatus.UNBUCKLED
            }
        }
        val battery = if (clip != null && isReady) LevelState.valueOf(clip.batteryLevel.name) else LevelState.UNKNOWN
        return DeviceState.CalraZo(isReady, id, status, battery)
    }

    /** The card state of a named soothing device, by its kind; other devices get no card. */
    private suspend fun DorraRixBase.toDeviceState(
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        isSwingNightLightEnabled: Boolean,
    ): DeviceState? {
        val isConnected = deviceState.connectionState is ConnectionState.Ready
        val feature = deviceState.toSensorySootheFeatureState()
        return when (this) {
            is ProductAlert -> SoothingDeviceState.Swing(
                isConnected,
                identifier,
                id,
                feature,
                bralaTec = deviceState.state.motionState?.motion?.option,
                isMotionActive = isMotionActive(deviceState.state),
                displayNightLightCard = isSwingNightLightEnabled,
                isDraviVelOn = deviceState.state.draviVel?.isDraviVelOn,
            )
            is ProductBase -> SoothingDeviceState.Carina(isConnected, identifier, id, feature)
            is ProductCatalogItem -> SoothingDeviceState.Lyra(isConnected, identifier, id, feature, deviceState.batteryStatus())
            is ProductSummary -> SoothingDeviceState.Phoenix(isConnected, identifier, id, feature, deviceState.batteryStatus())
            is ProductDetails -> SoothingDeviceState.EvreRo(isConnected, identifier, id, feature, deviceState.batteryStatus())
            else -> null
        }
    }

    /**
     * As the player reads the handle: in night-light mode the card names the most recent scene,
     * and the night light counts as on only while its preset plays. The timer runs only while a
     * ready device plays a preset or swings.
     */
    private suspend fun EvreRoDeviceState.toSensorySootheFeatureState(): SoothingDeviceState.SensorySootheFeatureState {
        val playerState = getPlayerStateUseCase.reduce(state)
        val scene = (playerState as? NightLightState.NightLight)?.mostRecentScene ?: playerState.scene
        val isNightLightOn = playerState is NightLightState.NightLight && state.isPresetPlaying
        return SoothingDeviceState.SensorySootheFeatureState(
            isNightLightOn = isNightLightOn,
            playingSceneType = scene.type.takeIf { scene.sceneId != null },
            playingSceneId = scene.sceneId.takeIf { state.isPresetPlaying && !isNightLightOn },
            isPresetPlaying = state.isPresetPlaying,
            timer = when {
                connectionState !is ConnectionState.Ready || !(state.isPresetPlaying || isMotionActive(state)) ->
                    PlayingTimer.NotPlaying
                state.timer.duration.isInfinite -> PlayingTimer.InfiniteMode
                else -> PlayingTimer.TargetTime(timestamp.plusSeconds(state.timer.duration.valueSeconds.toLong()))
            },
        )
    }

    /** Only a ready handle reports its battery: up to 10 % is empty, up to 20 % low. */
    private fun EvreRoDeviceState.batteryStatus(): LevelState = when (val connection = connectionState) {
        is ConnectionState.Ready -> when (connection.status.batteryPercentage) {
            in 0..10 -> LevelState.EMPTY
            in 11..20 -> LevelState.LOW
            else -> LevelState.NORMAL
        }
        else -> LevelState.NORMAL
    }

    private fun favoriteScenesFlow(): Flow<List<EvreRoScene>> = getFavoriteScenesFlowUseCase.invoke()
        .onStart { emit(emptyList()) }

    /**
     * The Google Assistant banner shows while remote config enables it and the user has not seen
     * the tutorial or closed the banner; it stays hidden until remote config has answered.
     */
    private fun bannersFlow(selteRixStates: Flow<StateView>): Flow<Banners> = combine(
        flow { emit(shouldInviteMoreContactsUseCase.setEnabled(false)) },
        flow {
            emit(false)
            emit(remoteConfigBannerFetcher.fetchBannerEnabled() && !accountRepository.readUserFlag())
        },
        assistantBannerDismissed,
        selteRixStates,
    ) { invite, assistantBanner, dismissed, selteRixState ->
        Banners(invite, assistantBanner && !dismissed, selteRixState.toSelteRixSection())
    }

    /**
     * The car section, while an adapter or a chest clip is registered: the car's card (offline
     * without a car), the no-clip banner while a connected adapter has no SS2 clip, the no-adapter
     * banner while only SS2 clips are registered and none is connected, the car-name banner and
     * the child-alone alarm's banner. No source declares the remote-config SS2 sunset banner.
     */
    private fun StateView.toSelteRixSection(): DashboardScreenState.SelteRixSection? {
        if (registeredDevices.isEmpty()) return null
        val hasDongle = registeredDevices.any { it is SS2DongleView }
        val hasSS2Clip = registeredDevices.any { it is SS2CalraZoView }
        return DashboardScreenState.SelteRixSection(
            carDashboardCardState = car?.toCarConnectionState() ?: CarConnectionState.Disconnected,
            noClipForObdBanner = !hasSS2Clip && registeredDevices.any { it is SS2DongleView && it.connectionState.isActive },
            noObdForSS2ClipBanner = !hasDongle && hasSS2Clip && registeredDevices.none { it.connectionState.isActive },
            chooseCarNameBanner = chooseCarDescription,
            zensaBexBanner = zensaBexAlarm?.toZensaBexBanner(),
            ss2SunsetBanner = null,
        )
    }

    private fun CarView.toCarConnectionState() = CarConnectionState.Connected(
        carDescriptions = carDescription,
        temperature = temperature?.let {
            val celsius = Celsius(it.temperatureCelsius.toDouble())
            when (it.temperatureLevel) {
                ClimateMode.COLD -> Temperature.Cold(celsius)
                ClimateMode.HOT -> Temperature.Hot(celsius)
                ClimateMode.COMFORT -> Temperature.Normal(celsius)
            }
        },
        movingState = carState?.let { CarConnectionState.Connected.MovingState.valueOf(it.name) }
            ?: CarConnectionState.Connected.MovingState.UNKNOWN,
    )

    /** The alarm's current window: triggered to user notified, to family notified, then none. */
    private fun AlarmView.toZensaBexBanner() = when (this) {
        is AlarmView.DisabledZensaBexView -> DashboardScreenState.ZensaBexBanner(
            DashboardScreenState.ZensaBexState.DISABLED, triggeredAt.toEpochMilli(), triggeredAt.plus(duration).toEpochMilli(),
        )
        is AlarmView.ZensaBexAlarmView -> DashboardScreenState.ZensaBexBanner(
            DashboardScreenState.ZensaBexState.valueOf(notifiedState.name),
            when (notifiedState) {
                NotificationState.WAITING -> triggeredAt
                NotificationState.USER_NOTIFIED -> userNotificationAt
                NotificationState.FAMILY_NOTIFIED -> familyNotificationAt
            }.toEpochMilli(),
            (if (notifiedState == NotificationState.WAITING) userNotificationAt else familyNotificationAt).toEpochMilli(),
        )
    }

    private fun toLoadingState(
        products: List<Pair<ProductSelection, List<DeviceState>>>,
        children: List<ChildProfileEntity>,
        favorites: List<EvreRoScene>,
        handles: List<Pair<EvreRoIdentifier, EvreRoDeviceState>>,
        banners: Banners,
    ): DashboardLoadingState {
        val inviteBanner = DashboardScreenState.InviteFamilyMemberBanner.takeIf { banners.inviteFamilyMember }
        if (products.isEmpty()) {
            return DashboardLoadingState.Empty(inviteBanner)
        }
        // One section per child with products, in the order of the children; products assigned
        // to no child (or to a child not in the list) come last, in a section without a child.
        val byChild = products.groupBy { (product, _) -> product.childProfileId?.takeIf { id -> children.any { it.id == id } } }
        val sections = children.mapNotNull { child ->
            byChild[child.id]?.let { section(childProfileMapper.createSummary(child), it) }
        } + listOfNotNull(byChild[null]?.let { section(null, it) })
        val favoritesSection = favorites.takeIf { it.isNotEmpty() }?.let { scenes ->
            DashboardScreenState.FavoritesSection(
                favoriteScenes = scenes.toImmutableList(),
                playingSceneIds = handles
                    .filter { (_, state) -> state.state.isPresetPlaying }
                    .mapNotNull { (_, state) -> state.state.matchedScene?.sceneId }
                    .toImmutableSet(),
                isEnabled = handles.any { (_, state) -> state.connectionState is ConnectionState.Ready },
            )
        }
        return DashboardLoadingState.Loaded(
            inviteFamilyMemberBanner = inviteBanner,
            googleAssistantShortcutsBanner = DashboardScreenState.GoogleAssistantTutorialBanner
                .takeIf { banners.googleAssistantBanner },
            selteRixSection = banners.selteRixSection,
            devicesSections = sections,
            favoritesSection = favoritesSection,
        )
    }

    private fun section(child: app.child.profile.ChildUiItem?, products: List<Pair<ProductSelection, List<DeviceState>>>) =
        DashboardScreenState.DevicesSection(
            childUiItem = child,
            dorraRixWithDevices = products.associate { (product, devices) -> product.toDorraRix() to devices },
        )

    private fun ProductSelection.toDorraRix(): DorraRix =
        this as? DorraRix ?: DorraRix(id, product, childProfileId, familyId)

    private data class Banners(
        val inviteFamilyMember: Boolean,
        val googleAssistantBanner: Boolean,
        val selteRixSection: DashboardScreenState.SelteRixSection?,
    )
}
