/*
 * Holds the editable draft of a scene on a scene detail screen and keeps a device in step with it.
 * The draft lives in one MutableStateFlow, and every update function replaces it with a copy. Once
 * observeSceneChanges has been called, each new draft is pushed to the device as a ChangeScene
 * event, so edits preview live. Image choices come from a conflated request channel that loads
 * images from the scenes repository and feeds optionsFlow. Saving checks the name, then persists
 * the scene and its category, pushes it to the device, marks it played and tracks it, reporting
 * progress through saveState; discarding restores the original preset and asks the screen to
 * navigate back.
 */
package scenedetail

import actionbutton.ButtonState
import analytics.events2.DeviceProductResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import scene.detail.SceneDetailMode
import sceneoptions.SceneOptions
import scenes.ScenesRepository
import evrero.Brightness
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.LightMode
import evrero.SceneCategory
import evrero.SceneDuration
import evrero.SceneIconItem
import evrero.EvreRoRepository
import evrero.EvreRoScene
import evrero.EvreRoScene.FavoriteStatus
import evrero.EvreRoScene.ImageResource
import evrero.EvreRoScene.SceneType
import evrero.EvreRoSceneId
import evrero.SoundEffect
import evrero.Volume
import tracking2.AnalyticsTracker
import java.time.Clock
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds

class SceneDetailViewModel(
    private val parameters: SceneDetailParameters,
    private val clock: Clock,
    private val scenesRepository: ScenesRepository,
    private val evreRoManager: EvreRoRepository,
    private val tracker: AnalyticsTracker,
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver
) : ViewModel() {
    /**
     * Rendezvous: send suspends until the collector of sceneUpdatesFlow takes the item.
     * receiveAsFlow lets the screen collect again after it stopped collecting, such as when it is
     * recreated or comes back to the foreground.
     */
    private val _sceneUpdates: Channel<NavigationItem> = Channel(Channel.RENDEZVOUS)

    /**
     * Yields each navigation item once; because the channel is a rendezvous, discardChanges cannot
     * finish until the screen is collecting this flow.
     */
    val sceneUpdatesFlow = _sceneUpdates.receiveAsFlow()

    /**
     * True while the device reports a Ready connection. Any failure of the observation ends the
     * flow with a single false, and distinctUntilChanged drops repeats so only changes reach the
     * error banner.
     */
    private val sceneStatus = flow {
        emitAll(evreRoManager.observeScene(parameters.identifier))
    }
        .map { it.connectionState is ConnectionState.Ready }
        .catch { emit(false) }
        .distinctUntilChanged()

    /**
     * Shown while sceneStatus reports not ready; set by observeSceneChanges and cleared by
     * dismissError.
     */
    private val _errorVisibleFlow = MutableStateFlow(false)
    val errorVisibleFlow = _errorVisibleFlow.asStateFlow()

    /**
     * In DUPLICATE mode the copied scene starts without an id, and saveScene later gives it a
     * fresh one.
     */
    private val _sceneDraftFlow = MutableStateFlow(
        when (parameters.mode) {
            SceneDetailMode.EDIT -> parameters.inputScene
            SceneDetailMode.DUPLICATE -> parameters.inputScene.copy(sceneId = null)
            SceneDetailMode.NEW -> parameters.inputScene
        },
    )
    val sceneDraftFlow: StateFlow<EvreRoScene>
        get() = _sceneDraftFlow.asStateFlow()

    /**
     * Conflated, so at most one pending request is kept and several quick requests collapse into a
     * single reload.
     */
    private val saveRequests = Channel<Unit>(capacity = Channel.CONFLATED)
    /**
     * True after the image load gave up and emitted null; the next successful load sets it back to
     * false.
     */
    private val _sceneMissingFlow = MutableStateFlow(false)
    val sceneMissingFlow: StateFlow<Boolean>
        get() = _sceneMissingFlow.asStateFlow()

    /**
     * Each save request reloads the image list. flatMapLatest cancels a load still running when a
     * newer request arrives. retry(2) allows up to three attempts before null is emitted and
     * sceneMissingFlow turns true. shareIn keeps one upstream collection, stopped 5 seconds after
     * the last subscriber leaves and started again on the same channel, replaying the last list.
     */
    private val saveResults = saveRequests.receiveAsFlow().flatMapLatest {
        flow<List<ImageResource>?> { emit(scenesRepository.loadScenes()) }
            .retry(2)
            .catch { e ->
                Logger.debug(e)
                emit(null)
            }
            .onEach { _sceneMissingFlow.value = (it == null) }
            .flowOn(Dispatchers.IO)
    }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * combineTransform emits nothing until both sources have emitted, so the default options stay
     * in place until observeSceneChanges sends the first request. A null image list leaves the
     * last options unchanged. When the draft has no image yet, the option that buildOptions
     * selected is written back into the draft; that update reruns this block with a non-null
     * image, so the write-back happens only once.
     */
    val optionsFlow: StateFlow<SceneOptions> = combineTransform(
        _sceneDraftFlow,
        saveResults,
    ) { draft, actualImages ->
        if (actualImages == null) return@combineTransform
        val options = draft.imageResource.buildOptions(actualImages)
        emit(options)
        if (draft.imageResource == null) {
            val selected = options.selected
            if (selected != null) {
                selectOption(selected)
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), createDefaultOptions())

    /**
     * Set to true only by a request that reloads images instead of saving; cleared again when any
     * save starts.
     */
    private val _isSavedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSavedFlow: StateFlow<Boolean>
        get() = _isSavedFlow.asStateFlow()

    /**
     * Raised when a save is attempted with a blank or non-custom name; a non-blank name from
     * updateName lowers it.
     */
    private val _discardPromptFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val discardPromptFlow: StateFlow<Boolean>
        get() = _discardPromptFlow.asStateFlow()

    /**
     * These are the options shown before any image load: the draft's own image as a custom seat,
     * if there is one, followed by four placeholders, with the custom seat selected. With no
     * image, the list holds only the four placeholders and nothing is selected.
     */
    private fun createDefaultOptions(): SceneOptions {
        val current = _sceneDraftFlow.value.imageResource
        val custom = current?.let { Seat.Custom(it) }
        return SceneOptions(
            listOfNotNull(
                custom,
                Seat.Placeholder(1.toString()),
                Seat.Placeholder(2.toString()),
                Seat.Placeholder(3.toString()),
                Seat.Placeholder(4.toString()),
            ).toPersistentList(),
            custom,
        )
    }

    /**
     * The receiver is the draft's current image. Each loaded image becomes a default seat, and the
     * selection is the seat whose id matches the receiver's, else the first seat, else null for an
     * empty list. For example, with loaded images a, b and c, a current image b selects b, while a
     * current image d selects a.
     */
    private fun ImageResource?.buildOptions(actualImages: List<ImageResource>): SceneOptions {
        val backing = actualImages.map(Seat::Default).toPersistentList()
        val selected = backing.firstOrNull { it.id == this?.id } ?: backing.firstOrNull()
        return SceneOptions(backing = backing, selected = selected)
    }

    private val _saveState: MutableStateFlow<ButtonState> =
        MutableStateFlow(ButtonState.NORMAL)
    val saveState: StateFlow<ButtonState>
        get() = _saveState.asStateFlow()

    /**
     * Compares the whole draft to the input, so in DUPLICATE mode it reports changes from the
     * start whenever the input had a scene id, since the draft's id was cleared.
     */
    fun hasUnsavedChanges(): Boolean {
        return parameters.inputScene != _sceneDraftFlow.value
    }

    /**
     * The original scene is resent to the device only when the preset differs, which reverts the
     * live preview. A failure there is logged and navigation still happens, while ensureActive
     * rethrows instead if the scope was cancelled. The back item goes through the rendezvous
     * channel, so this coroutine waits until the screen takes it.
     */
    fun discardChanges() {
        viewModelScope.launch {
            if (parameters.inputScene.preset != _sceneDraftFlow.value.preset) {
                try {
                    sendSceneEvent()
                } catch (e: Exception) {
                    ensureActive()
                    Logger.error(
                        e,
                        "Failed to set initial scene on discard changes in SceneDetailViewModel",
                    )
                }
            }
            _sceneUpdates.send(NavigationItem.BackItem.INSTANCE)
        }
    }

    /**
     * Sends the unedited input scene, not the draft.
     */
    private fun sendSceneEvent() {
        evreRoManager.createSession(
            CameraEvent.ChangeScene(
                timestamp = clock.instant(),
                identifier = parameters.identifier,
                scene = parameters.inputScene,
            ),
        )
    }

    /**
     * New scenes are reported through getProduct and existing ones through getProductInfo. Any
     * failure is only logged, so tracking cannot fail a save, while cancellation is still rethrown
     * by ensureActive.
     */
    private suspend fun trackSceneChange(isNewScene: Boolean, scene: EvreRoScene) {
        try {
            val product = if (isNewScene) {
                soothingDeviceTrackingEventBuilder.getProduct(parameters.identifier, scene)
            } else {
                soothingDeviceTrackingEventBuilder.getProductInfo(parameters.identifier, scene)
            }
            tracker.track(product)
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Logger.warn(e, "Failed to track scene update event")
        }
    }

    /**
     * Sends the first image-load request, then starts two collectors in viewModelScope. The draft
     * collector runs once for the current draft, because a StateFlow replays its value, and again
     * on every change. On an error it logs, waits one second and resubscribes without limit, which
     * resends the current draft.
     */
    fun observeSceneChanges() {
        saveRequests.trySend(Unit)
        sceneDraftFlow
            .onEach { draft ->
                evreRoManager.createSession(
                    CameraEvent.ChangeScene(
                        timestamp = clock.instant(),
                        identifier = parameters.identifier,
                        scene = draft,
                    ),
                )
            }
            .retry { e ->
                Logger.error(e, "Failed to change scene to soothing handle in scene detail")
                delay(1.seconds)
                true
            }
            .launchIn(viewModelScope)
        sceneStatus
            .onEach { ready ->
                _errorVisibleFlow.value = !ready
            }
            .launchIn(viewModelScope)
    }

    /**
     * Any name, blank included, is stored; only a non-blank one hides the discard prompt.
     */
    fun updateName(name: String) {
        _sceneDraftFlow.update { draft ->
            draft.copy(type = SceneType.CustomType(name))
        }
        if (name.isNotBlank()) {
            _discardPromptFlow.value = false
        }
    }

    fun saveSceneDraft() {
        saveScene(_sceneDraftFlow.value, parameters.mode)
    }

    private fun saveScene(scene: EvreRoScene, mode: SceneDetailMode) {
        // Further taps do nothing while a save is running, until saveState leaves LOADING.
        if (_saveState.value == ButtonState.LOADING) return

        // The name counts as blank when the type is not a custom type or its name is empty or
        // whitespace. For CustomType("  "), isBlank gives true; for another type, the safe call
        // gives null. Both differ from false.
        val isNameBlank = (scene.type as? SceneType.CustomType)?.name?.isBlank() != false
        if (!isNameBlank) {
            _saveState.update { ButtonState.LOADING }
            viewModelScope.launch {
                try {
                    _isSavedFlow.value = false
                    if (scene.imageResource == null) {
                        // No image selected yet: reload the available images instead of saving
                        saveRequests.send(Unit)
                    } else {
                        // An edited scene is looked up by its id, and a missing id or a null
                        // result makes it a new scene. DUPLICATE and NEW are always new.
                        val existingScene = when (mode) {
                            SceneDetailMode.EDIT -> {
                                scene.sceneId?.let {
                                    scenesRepository.fetchScene(it)
                                }
                            }

                            SceneDetailMode.DUPLICATE, SceneDetailMode.NEW -> null
                        }

                        val isNewScene = existingScene == null
                        // New scenes get a random UUID id and start as not favorite; existing ones
                        // keep their id and favorite status.
                        val actualScene = if (isNewScene) {
                            scene.copy(
                                sceneId = EvreRoSceneId(UUID.randomUUID().toString()),
                                favoriteStatus = FavoriteStatus.NOT_FAVORITE,
                            )
                        } else {
                            scene
                        }
                        // Cannot fail here: new scenes were just given an id, and existing ones
                        // were found by their id.
                        val sceneId = requireNotNull(actualScene.sceneId)
                        // The steps below run in this order. If one throws, the earlier ones stay
                        // done and the button returns to NORMAL.
                        scenesRepository.saveScene(actualScene)
                        scenesRepository.updateCategory(
                            sceneId = sceneId,
                            category = scene.category,
                        )
                        val cameraEvent = CameraEvent.ChangeScene(
                            timestamp = clock.instant(),
                            identifier = parameters.identifier,
                            scene = actualScene,
                        )
                        evreRoManager.createSession(cameraEvent)
                        scenesRepository.markPlayed(sceneId.id)
                        trackSceneChange(isNewScene, actualScene)
                        _saveState.update { ButtonState.SUCCESS }
                        return@launch
                    }
                    // Reached only after a reload request, because the save branch returns right
                    // after setting SUCCESS.
                    _saveState.value = ButtonState.NORMAL
                    _isSavedFlow.value = true
                } catch (e: Exception) {
                    // Rethrows when the scope is cancelled, so cancellation is not logged as a
                    // save failure.
                    ensureActive()
                    Logger.error(e, "Failed to save scene")
                    _saveState.update { ButtonState.NORMAL }
                }
            }
        } else {
            // With a blank name nothing is saved and the discard prompt is shown.
            _discardPromptFlow.value = true
        }
    }

    fun updateBrightness(brightness: Brightness) {
        _sceneDraftFlow.update { draft ->
            draft.copy(preset = draft.preset.copy(lightsBrightness = brightness))
        }
    }

    fun updateCategory(category: SceneCategory) {
        _sceneDraftFlow.update { draft ->
            draft.copy(category = category)
        }
    }

    fun updateImage(uri: Uri) {
    }

    fun updateDuration(duration: SceneDuration) {
        _sceneDraftFlow.update { draft ->
            draft.copy(defaultDuration = duration)
        }
    }

    fun updateIcon(icon: SceneIconItem) {
        _sceneDraftFlow.update { draft ->
            draft.copy(icon = icon)
        }
    }

    fun updateLightsEffect(lightsEffect: LightMode) {
        _sceneDraftFlow.update { draft ->
            draft.copy(preset = draft.preset.copy(lightsEffect = lightsEffect))
        }
    }

    /**
     * Storing the image makes optionsFlow rebuild with this seat selected and, once
     * observeSceneChanges runs, pushes the draft to the device.
     */
    fun selectOption(option: Seat.ImageBacked) {
        _sceneDraftFlow.update { draft ->
            draft.copy(imageResource = option.imageResource)
        }
    }

    fun updateSoundEffect(soundEffect: SoundEffect) {
        _sceneDraftFlow.update { draft ->
            draft.copy(preset = draft.preset.copy(soundEffect = soundEffect))
        }
    }

    fun updateVolume(volume: Volume) {
        _sceneDraftFlow.update { draft ->
            draft.copy(preset = draft.preset.copy(soundVolume = volume))
        }
    }


    /**
     * Turning the effect on sets LightMode.defaultLightMode, not the effect that was on before;
     * any mode other than OffMode turns off.
     */
    fun toggleLightsEffect() {
        _sceneDraftFlow.update { draft ->
            val effect = draft.preset.lightsEffect
            draft.copy(
                preset = draft.preset.copy(
                    lightsEffect = if (effect is LightMode.OffMode) {
                        LightMode.defaultLightMode
                    } else {
                        LightMode.OffMode
                    },
                ),
            )
        }
    }

    /**
     * Works like toggleLightsEffect for sound: Off becomes SoundEffect.DEFAULT, and anything else
     * becomes Off.
     */
    fun toggleSoundEffect() {
        _sceneDraftFlow.update { draft ->
            draft.copy(
                preset = draft.preset.copy(
                    soundEffect = if (draft.preset.soundEffect is SoundEffect.Off) {
                        SoundEffect.DEFAULT
                    } else {
                        SoundEffect.Off
                    },
                ),
            )
        }
    }

    /**
     * Because sceneStatus drops repeated values, the banner stays hidden until the status turns
     * ready and then not ready again.
     */
    fun dismissError() {
        _errorVisibleFlow.value = false
    }
}
