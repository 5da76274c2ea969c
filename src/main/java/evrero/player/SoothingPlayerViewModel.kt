/*
 * Drives a player screen for one device, the one named by the navigation parameters. Device state
 * updates from the repository feed a sync pipeline, started by showPlayer, that calls
 * applySceneState. That method rebuilds the current scene, the playback config and the loading
 * flag, then starts or stops a one-second countdown that lowers the remaining time locally. User
 * actions either send commands to the device or call use cases, which are caught and logged, or
 * send navigation actions through the action channel. Most commands only change the screen state
 * once the device's next state update comes back through the pipeline.
 */
package evrero.player

import analytics.events2.DeviceProductResolver
import analytics.events2.MotionScene
import analytics.events2.InfiniteTimerActivated
import analytics.events2.InfiniteTimerDeactivated
import analytics.events2.MinusFiveMinutes
import analytics.events2.PlusFiveMinutes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.isSamePreset
import app.model.MotionState
import logging.Logger
import scenes.ScenesRepository
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.player.PlayerConfig
import app.player.create
import app.player.PlayerLists
import app.player.SceneListType
import analytics.events2.SceneSource
import app.evrero.SceneState
import app.soothing3.StoreClearable
import app.soothing3.StoreStateSource
import app.soothing3.WasDraviVelEverToggledOnUseCase
import evrero.Brightness
import evrero.CameraEvent
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.ConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoNavigator.PlayerDestination
import evrero.isMotionActive
import evrero.Volume
import app.voice.Effect
import app.voice.Launcher
import app.voice.Mover
import app.voice.Navigator
import app.voice.Reducer
import app.voice.Resolver
import app.voice.Router
import app.voice.Dispatcher
import scene.detail.SceneDetailMode
import tracking2.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toPersistentList
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class SoothingPlayerViewModel(
    private val parameters: PlayerDestination.Player,
    private val scenesRepository: ScenesRepository,
    private val evreRoManager: EvreRoRepository,
    private val clock: Clock,
    private val getPlayerStateUseCase: Reducer,
    private val togglePlayingSceneOnEvreRoUseCase: Dispatcher,
    private val toggleNightLightOnEvreRoUseCase: Navigator,
    private val toggleSwingMotionUseCase: Mover,
    private val tracker: AnalyticsTracker,
    private val getRemoteConfigIsSwingNightLightEnabledUseCase: Effect,
    private val wasContinuousPlayBannerDismissedByUserUseCase: StoreStateSource,
    private val setContinuousPlayBannerDismissedByUserUseCase: StoreClearable,
    private val playSceneOnEvreRoUseCase: Launcher,
    private val toggleDraviVelUseCase: Router,
    private val isDraviVelOnUseCase: Resolver,
    private val wasDraviVelEverToggledOnUseCase: WasDraviVelEverToggledOnUseCase,
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver,
) : ViewModel(), ActionSink<SceneNavigation> {

    /**
     * Holds the countdown loop started by startCountdown; a cancelled or finished job reports
     * isActive false, so a new loop can start later.
     */
    private var playerJob: Job? = null
    /**
     * Holds the collection started by showPlayer, so repeated showPlayer calls do not start a
     * second pipeline while one is active.
     */
    private var scenesSyncJob: Job? = null
    /**
     * Navigation actions from sendAction are queued here and exposed through actions for the
     * screen to collect.
     */
    private val actionStore = NavigationActionChannel<SceneNavigation>()

    /**
     * Only used as a trigger in startScenesSync: its values are ignored, but each emission
     * re-applies the latest device state.
     */
    private val scenesFlow = scenesRepository
        .observeScenes()

    /**
     * Each source starts with an empty list, so combine emits at once instead of waiting for all
     * five repositories. WhileSubscribed keeps the upstream alive for 5 seconds after the last
     * collector leaves, and PlayerLists() is shown until the first combined value.
     */
    private val scenesState: StateFlow<PlayerLists> = combine(
        scenesRepository.scenesFlowOne().onStart { emit(emptyList()) },
        scenesRepository.scenesFlowTwo().onStart { emit(emptyList()) },
        scenesRepository.scenesFlowThree().onStart { emit(emptyList()) },
        scenesRepository.scenesFlowFour().onStart { emit(emptyList()) },
        scenesRepository.scenesFlowFive().onStart { emit(emptyList()) },
    ) { oneScene, twoScene, threeScene, fourScene, fiveScene ->
        PlayerLists(
            oneScene.toPersistentList(),
            twoScene.toPersistentList(),
            threeScene.toPersistentList(),
            fourScene.toPersistentList(),
            fiveScene.toPersistentList(),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(/* stopTimeoutMillis = */ 5_000L),
        initialValue = PlayerLists(),
    )

    /**
     * Seeds currentScene and the initial playback config before any device state arrives.
     */
    private val defaultScene = EvreRoScene.empty()

    // Scene state
    private val currentScene = MutableStateFlow(
        value = defaultScene,
    )

    /**
     * Read-only view of currentScene; only applySceneState writes the scene.
     */
    private val currentSceneFlow = currentScene.asStateFlow()

    // Player state
    private val playbackState = MutableStateFlow(
        PlayerConfig(
            durationRemaining = defaultScene.defaultDuration.valueSeconds
                .seconds,
            isInfiniteTimerOn = false,
            volume = defaultScene.preset.soundVolume,
            brightness = defaultScene.preset.lightsBrightness,
            isPlaying = false,
            motionState = null,
            isSwingNightLightCardVisible = false,
            showContinuousPlayBanner = false,
            isDraviVelOn = null,
        )
    )

    /**
     * Read-only view of playbackState, which is written only by tickTimer and applySceneState.
     */
    private val playbackStateFlow = playbackState.asStateFlow()

    // Loading state
    private val sceneLoading = MutableStateFlow(false)

    /**
     * True while the device connection is anything other than Ready; set on each applied device
     * state.
     */
    private val sceneLoadingFlow = sceneLoading.asStateFlow()

    // Player visibility
    private val playerVisible = MutableStateFlow(true)

    // State updates of the current soothing handle
    private val evreRoStates = flow {
        // The flow builder is cold, so each collector (the sync pipeline and the two StateFlows
        // below) starts its own observeScene call for the device. Each update also makes the
        // player visible again after hidePlayer, and an upstream error ends that collection
        // without emitting anything.
        emitAll(evreRoManager.observeScene(currentDevice()))
    }
        .onEach { playerVisible.value = true }
        .catch { }

    // Cry detection state
    private val draviVelState = evreRoStates
        .map { status -> status.state.draviVel?.isDraviVelOn == true }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(/* stopTimeoutMillis = */ 5_000L),
            initialValue = false,
        )

    // Combined cry detection state
    private val draviVelEnabledState: StateFlow<Boolean> = combine(
        evreRoStates,
        playerVisible,
    ) { status, isPlayerVisible ->
        isPlayerVisible && status.state.draviVel != null
    }
        .map { isAvailable -> isAvailable && !wasDraviVelEverToggledOnUseCase() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(/* stopTimeoutMillis = */ 5_000L),
            initialValue = false,
        )

    // Actions
    override val actions: Flow<SceneNavigation>
        get() = actionStore.actions

    /**
     * Delegates to the channel; used both by the screen and internally by the navigation methods
     * below.
     */
    override fun sendAction(action: SceneNavigation) {
        actionStore.sendAction(action)
    }

    // Timer tick handler
    private fun tickTimer(elapsed: Duration) {
        // Lowers the remaining time without going below zero and stops playback once it reaches
        // zero. Example: 3s left and 1s elapsed gives 2s still playing, while 1s left and 1s
        // elapsed gives 0s with isPlaying false.
        playbackState.update {
            val durationRemaining = (it.durationRemaining - elapsed).coerceAtLeast(0.seconds)
            it.copy(
                durationRemaining = durationRemaining,
                isPlaying = it.isPlaying && durationRemaining > Duration.ZERO,
            )
        }
    }

    // Scene state update
    private suspend fun applySceneState(
        status: EvreRoDeviceState,
        isSwingNightLightEnabled: Boolean,
        showContinuousPlayBanner: Boolean,
    ) {
        // The reducer turns the raw device state into the scene and player state used below; the
        // connection state drives the loading flag.
        val playerState = getPlayerStateUseCase.reduce(status.state)
        sceneLoading.value = status.connectionState !is ConnectionState.Ready
        val scene = playerState.scene
        val state = playerState.state
        val preset = state.preset
        val duration = state.timer.duration
        val isInfinite = duration.isInfinite
        val isDraviVelOn = status.state.draviVel?.isDraviVelOn
        // An infinite device timer keeps the scene's own duration marked as infinite. A finite one
        // becomes a SceneDuration of the device timer's seconds, such as 900 seconds.
        val sceneDuration = if (isInfinite) {
            scene.defaultDuration.infinite()
        } else {
            SceneDuration.ofSeconds(duration.valueSeconds.seconds)
        }
        val updatedScene = scene.copy(preset = preset, defaultDuration = sceneDuration)

        // The device gets the scene again when its preset doesn't match
        val appliedPreset = if (!preset.isSamePreset(updatedScene.preset)) {
            val identifier = currentDevice()
            val occurredAt = clock.instant()
            evreRoManager.createSession(CameraEvent.ChangeScene(occurredAt, identifier, updatedScene))
            updatedScene.preset
        } else {
            preset
        }

        // Publishes the scene with the device's preset and duration before the playback config is
        // rebuilt, because applyRemainingDuration below reads it back.
        currentScene.value = updatedScene

        // When neither a preset nor motion is running, the config is rebuilt as not playing with
        // the device timer's full duration.
        if (!state.isPresetPlaying && !isMotionActive(state)) {
            playbackState.update {
                appliedPreset.create(
                    false,
                    duration,
                    status.state.motionState,
                    isSwingNightLightEnabled,
                    showContinuousPlayBanner,
                    isDraviVelOn,
                )
            }
        } else {
            playbackState.update {
                // When the applied preset matches the device's preset, the remaining time is
                // counted from the state timestamp. When it differs, the config uses the updated
                // scene's default duration.
                if (appliedPreset == preset) {
                    buildPlaybackState(
                        updatedAt = status.timestamp,
                        preset = appliedPreset,
                        duration = duration,
                        isPlaying = state.isPresetPlaying,
                        motionState = status.state.motionState,
                        isSwingNightLightEnabled = isSwingNightLightEnabled,
                        showContinuousPlayBanner = showContinuousPlayBanner,
                        isDraviVelOn = isDraviVelOn,
                    )
                } else {
                    appliedPreset.create(
                        state.isPresetPlaying,
                        updatedScene.defaultDuration,
                        status.state.motionState,
                        isSwingNightLightEnabled,
                        showContinuousPlayBanner,
                        isDraviVelOn,
                    )
                }
            }
        }

        // With the infinite timer on, the remaining time is reset to the current scene's duration
        // seconds, replacing any value set above.
        playbackState.update { applyRemainingDuration(it, currentScene.value.defaultDuration) }

        // The countdown runs only for a finite timer while a preset or motion is active; otherwise
        // any running loop is cancelled.
        if (!isInfinite && (state.isPresetPlaying || isMotionActive(state))) {
            startCountdown()
        } else {
            stopCountdown()
        }
    }

    // Duration updates
    private fun applyRemainingDuration(config: PlayerConfig, duration: SceneDuration): PlayerConfig {
        // A finite-timer config is returned unchanged, so its counted-down remaining time is kept.
        return if (config.isInfiniteTimerOn) {
            config.copy(
                durationRemaining = duration.valueSeconds.seconds,
            )
        } else {
            config
        }
    }

    /**
     * Every device command and observation in this class targets this single identifier from the
     * navigation parameters.
     */
    private fun currentDevice(): EvreRoIdentifier = parameters.identifier

    private fun buildPlaybackState(
        updatedAt: Instant,
        preset: Preset,
        duration: SceneDuration,
        isPlaying: Boolean,
        motionState: MotionState?,
        isSwingNightLightEnabled: Boolean,
        showContinuousPlayBanner: Boolean,
        isDraviVelOn: Boolean?,
    ): PlayerConfig {
        // Subtracts the whole seconds since the device reported the state from the timer duration,
        // clamped at zero. Example: a 600s timer reported 100s ago leaves 500s; reported 700s ago
        // it leaves 0s.
        val startedAt = updatedAt.epochSecond
        val now = clock.instant().epochSecond
        val remainingSeconds = (duration.valueSeconds - (now - startedAt)).coerceAtLeast(0L)
        return PlayerConfig(
            durationRemaining = remainingSeconds.seconds,
            isInfiniteTimerOn = duration.isInfinite,
            volume = preset.soundVolume,
            brightness = preset.lightsBrightness,
            isPlaying = isPlaying,
            motionState = motionState,
            isSwingNightLightCardVisible = isSwingNightLightEnabled,
            showContinuousPlayBanner = showContinuousPlayBanner,
            isDraviVelOn = isDraviVelOn,
        )
    }

    /**
     * Prefers the repository copy of the scene when it has an id. It falls back to the in-memory
     * scene when there is no id or the lookup returns null, logging a warning in the null case.
     */
    private suspend fun resolveCurrentScene(): EvreRoScene {
        val sceneId = currentScene
            .value
            .sceneId

        val scene = if (sceneId == null) {
            currentScene.value
        } else {
            scenesRepository
                .fetchScene(sceneId)
                .also {
                    if (it == null) {
                        Logger.warn("Scene with id $sceneId not found in repository")
                    }
                }
                ?: currentScene.value
        }

        // The returned scene always carries presetId UByte.MAX_VALUE, whichever source it came
        // from.
        return scene.copy(preset = scene.preset.copy(presetId = UByte.MAX_VALUE))
    }

    private fun getRemainingDuration(): Duration = playbackStateFlow.value
        .durationRemaining

    private fun startCountdown() {
        // Guards against a second loop running alongside the first, and against starting with no
        // time left.
        if (playerJob?.isActive == true || getRemainingDuration() <= Duration.ZERO) return

        playerJob = viewModelScope.launch {
            // Ticks a fixed one second per loop; the loop ends once tickTimer brings the remaining
            // time to zero, or when stopCountdown cancels it during delay.
            while (getRemainingDuration() > Duration.ZERO) {
                val interval = 1.seconds
                delay(interval)
                tickTimer(elapsed = interval)
            }
        }
    }

    private fun stopCountdown() {
        playerJob?.cancel()
    }

    /**
     * The when is exhaustive over SceneListType, so a new list type will not compile until it is
     * mapped here.
     */
    private fun toPlayerListType(type: SceneListType): SceneState.SceneType = when (type) {
        SceneListType.RECENTS -> SceneState.SceneType.RECENT
        SceneListType.FAVORITES -> SceneState.SceneType.FAVORITES
        SceneListType.SOOTHING -> SceneState.SceneType.CATEGORY_SOOTHING
        SceneListType.ENTERTAINING -> SceneState.SceneType.CATEGORY_ENTERTAINING
        SceneListType.NONE -> SceneState.SceneType.CATEGORY_NONE
    }

    // Player functions
    private suspend fun trackSceneDeleted(scene: EvreRoScene) {
        // Tracking failures are logged and never reach the caller. ensureActive rethrows if the
        // coroutine was cancelled, so a cancellation is not logged as a tracking error.
        try {
            val event = soothingDeviceTrackingEventBuilder.getProductModel(
                parameters.identifier,
                scene.type,
            )
            tracker.track(event)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.error(e, "Failed to track scene deleted")
        }
    }

    private suspend fun saveFavoriteChange(scene: EvreRoScene, isFavorite: Boolean) {
        try {
            // The favorite flag picks which event the builder creates; a scene without an id is
            // sent with an empty id string.
            val event = if (isFavorite) {
                soothingDeviceTrackingEventBuilder.getProductOverview(parameters.identifier, scene)
            } else {
                soothingDeviceTrackingEventBuilder.getProductWithType(
                    parameters.identifier,
                    scene.type,
                    scene.sceneId?.id.orEmpty(),
                )
            }

            tracker.track(event)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.error(e, "Failed to track scene favorite change")
        }
    }

    fun addToFavorites(id: String) {
        viewModelScope.launch {
            try {
                // The favorite flag is read before the scene lookup. An unknown id ends the
                // coroutine quietly and tracks nothing.
                val isFavorite = scenesRepository.isFavorite(id)

                val scene = scenesRepository.findScene(id) ?: return@launch

                saveFavoriteChange(scene = scene, isFavorite = isFavorite)
            } catch (e: Exception) {
                Logger.error(e, "Failed to add favorite")
            }
        }
    }

    fun addFiveMinutes() {
        // Runs on the caller's thread. The remaining time shown on screen changes only when the
        // device's next state update passes through applySceneState.
        try {
            val occurredAt = clock.instant()
            evreRoManager.createSession(CameraEvent.PlusFiveMinutes(occurredAt, currentDevice()))
            tracker.track(PlusFiveMinutes(MotionScene.PLAYER))
        } catch (e: Exception) {
            Logger.error(e, "Failed to add 5 minutes")
        }
    }

    fun createNewScene() {
        // Opens the detail screen with a fresh empty scene in NEW mode rather than the scene now
        // playing.
        viewModelScope.launch {
            sendAction(
                SceneNavigation.SceneDetail(
                    scene = EvreRoScene.empty(),
                    mode = SceneDetailMode.NEW,
                )
            )
        }
    }

    fun deleteScene(scene: EvreRoScene) {
        viewModelScope.launch {
            // Tracking runs only after delete returns. An exception from delete escapes the
            // launched coroutine because nothing here catches it.
            scenesRepository.delete(scene)
            trackSceneDeleted(scene)
        }
    }

    fun duplicateScene() {
        startSceneMode(
            mode = SceneDetailMode.DUPLICATE,
        )
    }

    fun editScene() {
        startSceneMode(
            mode = SceneDetailMode.EDIT,
        )
    }

    fun getSceneLoadingFlow(): StateFlow<Boolean> {
        return sceneLoadingFlow
    }

    fun getScenesFlow(): StateFlow<PlayerLists> {
        return scenesState
    }

    fun getPlaybackStateFlow(): StateFlow<PlayerConfig> {
        return playbackStateFlow
    }

    fun getCurrentSceneFlow(): StateFlow<EvreRoScene> {
        return currentSceneFlow
    }

    fun dismissContinuousPlayBanner() {
        viewModelScope.launch {
            // Clearing this store is what the banner flag in startScenesSync reads back as
            // dismissed, which turns showContinuousPlayBanner off on the next applied state.
            setContinuousPlayBannerDismissedByUserUseCase.clear()
        }
    }

    fun hidePlayer() {
        // Only lowers the flag; the next device update sets it back to true through evreRoStates.
        playerVisible.value = false
    }

    fun getDraviVelFlow(): StateFlow<Boolean> {
        return draviVelState
    }

    fun getDraviVelEnabledFlow(): StateFlow<Boolean> {
        return draviVelEnabledState
    }

    fun startSceneMode(mode: SceneDetailMode) {
        viewModelScope.launch {
            // The detail screen receives the repository copy of the current scene when it exists,
            // with the preset id replaced as in resolveCurrentScene.
            val scene = resolveCurrentScene()

            sendAction(
                SceneNavigation.SceneDetail(
                    scene = scene,
                    mode = mode,
                )
            )
        }
    }

    /**
     * combineTransform re-runs applySceneState with the latest of all four inputs whenever any of
     * them emits, starting only after each has emitted once. The remote config flag is read once
     * per collection, and the banner flag is inverted into showContinuousPlayBanner. retry { true
     * } re-subscribes after any error with no limit, and launchIn returns the job kept in
     * scenesSyncJob.
     */
    private fun startScenesSync(): Job =
        combineTransform(
            scenesFlow,
            evreRoStates,
            flow { emit(getRemoteConfigIsSwingNightLightEnabledUseCase.apply()) },
            wasContinuousPlayBannerDismissedByUserUseCase(),
        ) { _, status, isSwingNightLightEnabled, isBannerDismissed ->
            applySceneState(status, isSwingNightLightEnabled, !isBannerDismissed)
            emit(Unit)
        }
            .retry { true }
            .launchIn(viewModelScope)

    fun showPlayer() {
        playerVisible.value = true
        // A new collection of the sync pipeline starts only when none is active.
        if (scenesSyncJob?.isActive != true) {
            scenesSyncJob = startScenesSync()
        }
    }

    /**
     * The UI list type is mapped to the repository's scene type before reordering; failures are
     * logged unless the coroutine was cancelled.
     */
    fun reorderList(listType: SceneListType, list: List<EvreRoScene>) {
        viewModelScope.launch {
            try {
                scenesRepository.reorder(
                    sceneListType = toPlayerListType(listType),
                    list = list,
                )
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to reorder list")
            }
        }
    }

    /**
     * Sends the new brightness to the device as a command; the displayed brightness follows from
     * the next device state rather than being set here.
     */
    fun changeBrightness(brightness: Brightness) {
        try {
            val occurredAt = clock.instant()
            evreRoManager.createSession(
                CameraEvent.ChangeBrightness(
                    timestamp = occurredAt,
                    identifier = currentDevice(),
                    brightness = brightness,
                ),
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to change brightness")
        }
    }

    fun changeVolume(volume: Volume) {
        try {
            val occurredAt = clock.instant()
            evreRoManager.createSession(
                CameraEvent.ChangeVolume(
                    timestamp = occurredAt,
                    identifier = currentDevice(),
                    volume = volume,
                ),
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to change volume")
        }
    }

    fun playScene() {
        viewModelScope.launch {
            try {
                // The player is marked visible only after the dispatch returns without throwing.
                togglePlayingSceneOnEvreRoUseCase.dispatch(currentDevice(), Dispatcher.Channel.PLAYER)
                playerVisible.value = true
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to play scene")
            }
        }
    }

    fun selectScene(id: String) {
        viewModelScope.launch {
            try {
                // Starts the chosen scene on this device through the launcher. As with playScene,
                // visibility is set only on success.
                playSceneOnEvreRoUseCase.launch(id, currentDevice(), Launcher.Surface.PLAYER)
                playerVisible.value = true
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to select scene")
            }
        }
    }

    fun removeFiveMinutes() {
        // Mirrors addFiveMinutes: the device command is created before tracking, so a failing
        // command also skips the tracking event.
        try {
            val occurredAt = clock.instant()
            evreRoManager.createSession(CameraEvent.MinusFiveMinutes(occurredAt, currentDevice()))
            tracker.track(MinusFiveMinutes(MotionScene.PLAYER))
        } catch (e: Exception) {
            Logger.error(e, "Failed to remove 5 minutes")
        }
    }

    fun toggleDraviVel() {
        viewModelScope.launch {
            try {
                // Both flags are read before the toggle call, so they describe the state before
                // this toggle. The bottom sheet is shown only when the feature was off beforehand
                // and either the toggle returned false or it had never been turned on before.
                val wasDraviVelOff = !isDraviVelOnUseCase.resolve(currentDevice())
                val wasEverToggledOn = wasDraviVelEverToggledOnUseCase()
                val isToggled = toggleDraviVelUseCase.route(currentDevice(), Router.Destination.PLAYER)
                if (wasDraviVelOff && (!isToggled || !wasEverToggledOn)) {
                    sendAction(SceneNavigation.DraviVelBottomSheet)
                }
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to toggle cry detection $javaClass")
            }
        }
    }

    fun toggleInfiniteDuration() {
        try {
            // The event and the requested mode are both chosen from the current local flag.
            // Example: with the infinite timer off, InfiniteTimerActivated is tracked and
            // isInfinite true is sent, with the scene's duration as fallback.
            val event = when (playbackState.value.isInfiniteTimerOn) {
                true -> InfiniteTimerDeactivated(
                    identifier = currentDevice(),
                    source = SceneSource.PLAYER,
                )

                false -> InfiniteTimerActivated(
                    identifier = currentDevice(),
                    source = SceneSource.PLAYER,
                )
            }
            tracker.track(event)

            val occurredAt = clock.instant()
            evreRoManager.createSession(
                CameraEvent.SetInfiniteTimerMode(
                    timestamp = occurredAt,
                    identifier = currentDevice(),
                    isInfinite = !playbackState.value.isInfiniteTimerOn,
                    fallbackDuration = currentScene.value.defaultDuration.valueSeconds.seconds,
                ),
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to change duration to/from infinite mode in Player.")
        }
    }

    fun toggleSwingMotion() {
        viewModelScope.launch {
            try {
                toggleSwingMotionUseCase.move(currentDevice(), Mover.Mode.PLAYER)
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to toggle latest motion $javaClass")
            }
        }

        // Set right away, before the launched toggle has run, so the player is visible even if the
        // toggle fails.
        playerVisible.value = true
    }

    fun toggleNightLight() {
        viewModelScope.launch {
            try {
                toggleNightLightOnEvreRoUseCase.navigate(currentDevice(), Navigator.Target.PLAYER)
            } catch (e: Exception) {
                ensureActive()
                Logger.error(e, "Failed to toggle night light $javaClass")
            }
        }
        // Also set before the launched call has run, as in toggleSwingMotion.
        playerVisible.value = true
    }

    fun decreaseVolume() {
        try {
            // A step command with no value; the resulting volume comes back in the next device
            // state.
            val occurredAt = clock.instant()
            evreRoManager.createSession(
                CameraEvent.VolumeDown(
                    timestamp = occurredAt,
                    identifier = currentDevice(),
                ),
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to decrease volume")
        }
    }

    fun increaseVolume() {
        try {
            // Same path as decreaseVolume, sending VolumeUp instead; failures are only logged.
            val occurredAt = clock.instant()
            evreRoManager.createSession(
                CameraEvent.VolumeUp(
                    timestamp = occurredAt,
                    identifier = currentDevice(),
                ),
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to increase volume")
        }
    }
}
