/*
 * Builds the app's Koin dependency graph: createMainModule combines six private modules (core,
 * data, view model, interactor, tracking and sync), and ServiceModule exposes the same function as
 * an object member. Repositories, the peripheral manager, trackers and the sync component are
 * singletons shared by the whole process. Interactors are factories, built again on every
 * injection, and view models are created per screen from runtime parameters. Most bindings
 * register an implementation under an interface with bind, so consumers request the interface
 * type. Koin resolves definitions lazily when get() runs, so a definition may depend on one
 * declared in a later module.
 */
package app.di

import tracking2.AnalyticsTracker
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.GsonBuilder
import dravivel.DraviVelViewModel
import app.evrero.PresetJsonMapper
import app.evrero.debug.SoothingHandlesViewModel
import evrero.battery.GetEvreRoBatteryPercentageFlowUseCase
import account.devices.ClearAccountDevices
import app.homegoods.HomeGoodsEnabledFlow
import app.session.DeviceRepository
import app.session.SceneDeviceSynchronizer
import discover.evrero.EvreRoSetupViewModel
import domain.ActiveHandleCheck
import domain.CryDetectionToggle
import domain.EnabledHandleCheck
import domain.EventRecorder
import domain.NightLightFlag
import domain.NightLightToggle
import domain.RecentSceneResolver
import domain.SavedScenesFlow
import domain.SceneRefresh
import domain.SceneSource
import domain.SceneStarter
import domain.SceneStopper
import app.voice.NightLightSwitch
import app.voice.Fetcher
import app.soothing3.HandleSceneChecker
import domain.SoothingHandleControls
import domain.SoothingHandleEvents
import app.voice.Stopper
import app.voice.Provider2
import domain.SwingMotionSwitch
import analytics.events2.DeviceProductResolver
import analytics.events2.MotionEventFactory
import analytics.events2.SoothingDeviceHardwareEventTracker
import feature.evrero.tutorial.EvreRoTutorialViewModel
import app.soothing3.AccountClearTask
import app.soothing3.AddableDevicesFinder
import app.soothing3.ConnectToEvreRoUseCase
import app.soothing3.DraviVelToggleHandler
import interactor.DisconnectListener
import app.soothing3.HandleActiveChecker
import app.soothing3.HandleEnabledChecker
import app.soothing3.ManualDisconnectTracker
import app.soothing3.MostRecentSceneResolver
import app.soothing3.NightLightToggleTracker
import app.soothing3.PrerequisiteCheck
import app.soothing3.RemoteConfigNightLightFlag
import app.soothing3.SavedScenesFlowProvider
import app.soothing3.SavedScenesProvider
import app.soothing3.SceneLoader
import interactor.ScenePlayedListener
import app.soothing3.ScenePlayedTracker
import app.soothing3.ScenePlayer
import app.soothing3.SceneRefresher
import app.soothing3.SceneMapper
import app.soothing3.SceneStopTracker
import app.soothing3.ScenesRefresher
import app.soothing3.SoothingActionHandler
import app.soothing2.SoothingActionRunner
import app.soothing2.SoothingStatusQuery
import app.soothing3.SoothingEventRecorder
import app.soothing3.EvreRoController
import app.soothing3.EvreRoEventFlow
import app.soothing3.EvreRoFlowProvider
import app.session.EvreRoManager
import app.soothing3.StoreClearable
import app.soothing3.StoreStateSource
import app.soothing3.SetFirstDraviVelToggledOnUseCase
import app.soothing3.WasDraviVelEverToggledOnUseCase
import app.store.StoreClearAdapter
import app.store.StoreFlowProvider
import app.soothing3.SwingMotionToggle
import app.soothing3.TemporarilyDisconnectEvreRoUseCase
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import location.HomeGoodsFlowSource
import org.koin.android.ext.koin.androidContext
import solbevan.SolbeVanParameters
import solbevan.SolbeVanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import evrero.player.SoothingPlayerViewModel
import app.bluetooth2.PeripheralManager
import app.bluetooth2.PeripheralController
import app.data.remote.RemoteUploader
import scenedetail.SceneDetailParameters
import scenedetail.SceneDetailViewModel
import scenes.ScenesRepository
import app.scenes.SceneRepositoryImpl
import app.family.FamilyRepository
import app.family.FamilyRepositoryImpl
import ui.events.EventListener
import evrero.EvreRoNavigator
import evrero.EvreRoRepository
import app.obsaria.ObsaRiaProductParameters
import app.obsaria.ObsaRiaProductViewModel
import soothing.sync.EvreRoSync
import tracking.HardwareEventTracker
import tutorial.ObsaRiaProductTutorialViewModel

object ServiceModule {
  /**
   * The call is package-qualified because an unqualified createMainModule() inside this object
   * would resolve to this member and call itself forever.
   */
  fun createMainModule(): Module = app.di.createMainModule()
}

// Root module that pulls in all soothing-handle modules.
fun createMainModule(): Module = module {
  // Every call builds fresh Module instances, so calling createMainModule twice gives distinct
  // module objects rather than shared ones.
  includes(
    createCoreModule(),
    createDataModule(),
    createViewModelModule(),
    createInteractorModule(),
    createTrackingModule(),
    createSyncModule(),
  )
}

private fun createCoreModule(): Module = module {
  // singleOf resolves each constructor parameter by its type from the graph, so adding a parameter
  // needs a matching binding and no edit here.
  singleOf(::DefaultEvreRoNavigator) bind EvreRoNavigator::class

  // This binds app.session.DeviceRepository, a different type from the
  // app.soothing3.DeviceRepository bound to AddableDevicesFinder in the interactor module, so the
  // two bindings do not clash.
  singleOf(::SceneDeviceSynchronizer) bind DeviceRepository::class

  singleOf(::HomeGoodsEnabledFlow) bind HomeGoodsFlowSource::class

  single {
    // The repository gets the process-wide lifecycle from ProcessLifecycleOwner, which lives as
    // long as this singleton does.
    EvreRoManager(
      get(),
      ProcessLifecycleOwner.get().lifecycle,
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  } bind EvreRoRepository::class

  single {
    // The scope's SupervisorJob keeps one failed child coroutine from cancelling its siblings. The
    // module keeps no reference to this scope, so only PeripheralManager can cancel it.
    PeripheralManager(androidContext(), CoroutineScope(Dispatchers.Default + SupervisorJob()), get())
  } bind PeripheralController::class
}

private fun createDataModule(): Module = module {
  single { SceneRepositoryImpl(get(), get(), get()) } bind ScenesRepository::class

  singleOf(::FamilyRepositoryImpl) bind FamilyRepository::class

  // serializeNulls makes Gson write null fields explicitly, for example {"name":null}, instead of
  // leaving them out. The qualifier keeps this instance apart from any unqualified Gson, and a
  // plain get() will not find it.
  single(named("persistenceGson")) { GsonBuilder().serializeNulls().create() }

  // The qualifier string must match the one on the Gson definition exactly, or resolution fails
  // when the mapper is first requested.
  single { PresetJsonMapper(get(named("persistenceGson"))) }
}

private fun createViewModelModule(): Module = module {
  // The first argument comes from the parameters the caller passes at injection time. The
  // remaining sixteen are resolved by type from the graph.
  viewModel { parameters ->
    SoothingPlayerViewModel(
      parameters.get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
    )
  }

  viewModel { parameters ->
    val sceneDetailParameters: SceneDetailParameters = parameters.get()
    val scenesRepository: ScenesRepository = get()
    val clock: Clock = get()
    val evreRoRepository: EvreRoRepository = get()
    val analyticsTracker: AnalyticsTracker = get()
    val deviceProductResolver: DeviceProductResolver = get()
    // The typed locals keep the resolution correct even though the argument order, with clock
    // before scenesRepository, differs from the declaration order.
    SceneDetailViewModel(
      sceneDetailParameters,
      clock,
      scenesRepository,
      evreRoRepository,
      analyticsTracker,
      deviceProductResolver,
    )
  }

  viewModel {
    val evreRoRepository: EvreRoRepository = get()
    val clock: Clock = get()
    // The battery use case is constructed directly rather than resolved, so each view model gets
    // its own instance wrapping the shared singleton repository.
    SoothingHandlesViewModel(clock, evreRoRepository, GetEvreRoBatteryPercentageFlowUseCase(evreRoRepository))
  }

  viewModel { parameters -> EvreRoSetupViewModel(parameters.get(), get(), get()) }

  viewModel { parameters ->
    val productParameters: ObsaRiaProductParameters = parameters.get()
    val remoteUploader: RemoteUploader = get()
    // The fully qualified type resolves to AddableDevicesFinder, not to the imported
    // app.session.DeviceRepository bound to SceneDeviceSynchronizer.
    val addableDevicesSource: app.soothing3.DeviceRepository = get()
    ObsaRiaProductViewModel(productParameters, addableDevicesSource, remoteUploader, get())
  }

  viewModel { parameters -> ObsaRiaProductTutorialViewModel(parameters.get(), get(), get()) }

  viewModel { parameters ->
    val solbeVanParameters: SolbeVanParameters = parameters.get()
    val evreRoRepository: EvreRoRepository = get()
    val clock: Clock = get()
    // StoreStateSource and StoreClearable are factory bindings, so this view model receives a new
    // StoreFlowProvider and a new StoreClearAdapter.
    val storeStateSource: StoreStateSource = get()
    val storeClearable: StoreClearable = get()
    val analyticsTracker: AnalyticsTracker = get()
    val motionEventFactory: MotionEventFactory = get()
    SolbeVanViewModel(
      solbeVanParameters,
      evreRoRepository,
      storeStateSource,
      storeClearable,
      clock,
      analyticsTracker,
      motionEventFactory,
    )
  }

  viewModel { EvreRoTutorialViewModel(get(), get()) }

  viewModel { parameters -> DraviVelViewModel(parameters.get(), get(), get()) }
}

private fun createInteractorModule(): Module = module {
  // factory creates a new instance on every get(), so no interactor below is shared between its
  // consumers.
  factory { SceneMapper(get()) }

  factory { StoreFlowProvider(get()) } bind StoreStateSource::class

  factory { StoreClearAdapter(get()) } bind StoreClearable::class

  factory { WasDraviVelEverToggledOnUseCase(get()) }

  factory { SetFirstDraviVelToggledOnUseCase(get()) }

  // The type argument registers ClearAccountDevices only as AccountClearTask, so requesting
  // ClearAccountDevices directly would not resolve.
  factory<AccountClearTask> { ClearAccountDevices(get()) }

  factory<SoothingActionHandler> { SoothingActionRunner(get()) }

  // Consumers asking for Stopper receive this EvreRoFlowProvider, as EvreRoController does through
  // its handlesWithStates argument.
  factory { EvreRoFlowProvider(get()) } bind Stopper::class

  factory { SavedScenesProvider(get()) } bind Provider2::class

  factory { MostRecentSceneResolver(get(), get()) } bind RecentSceneResolver::class

  factory { SceneStopTracker(get(), get(), get()) } bind SceneStopper::class

  factory { ScenesRefresher(get()) } bind NightLightSwitch::class

  factory { HandleActiveChecker(get()) } bind ActiveHandleCheck::class

  // EvreRoController receives this tracker as its ScenePlayedListener.
  factory { ScenePlayedTracker(get(), get(), get(), get(), get()) } bind ScenePlayedListener::class

  factory { ManualDisconnectTracker(get(), get(), get(), get()) } bind DisconnectListener::class

  factory {
    NightLightToggleTracker(get(), get(), get(), get(), get(), get())
  } bind NightLightToggle::class

  factory { EvreRoEventFlow(get()) } bind SoothingHandleEvents::class

  factory {
    val prerequisiteCheck: PrerequisiteCheck = get()
    // Each of these locals triggers a fresh factory build, so the controller never shares its
    // collaborators with other consumers.
    val handlesWithStates: Stopper = get()
    val scenePlayedListener: ScenePlayedListener = get()
    val nightLightToggle: NightLightToggle = get()
    val recentSceneResolver: RecentSceneResolver = get()
    val analyticsTracker: AnalyticsTracker = get()
    EvreRoController(
      scenePlayedListener,
      nightLightToggle,
      recentSceneResolver,
      handlesWithStates,
      prerequisiteCheck,
      analyticsTracker,
    )
  } bind SoothingHandleControls::class

  factory { SceneLoader(get()) } bind SceneSource::class

  factory {
    val clock: Clock = get()
    val evreRoRepository: EvreRoRepository = get()
    val scenesRepository: ScenesRepository = get()
    val analyticsTracker: AnalyticsTracker = get()
    // EventListener is resolved by type and passed fourth, ahead of the tracker, to match
    // ScenePlayer's parameter order.
    val sceneChangeListener: EventListener = get()
    val deviceProductResolver: DeviceProductResolver = get()
    ScenePlayer(
      clock,
      evreRoRepository,
      scenesRepository,
      sceneChangeListener,
      analyticsTracker,
      deviceProductResolver,
    )
  } bind SceneStarter::class

  factory { SceneRefresher(get()) } bind SceneRefresh::class

  factory { SavedScenesFlowProvider(get()) } bind SavedScenesFlow::class

  // The view model module requests this binding by the fully qualified
  // app.soothing3.DeviceRepository type.
  factory { AddableDevicesFinder(get(), get()) } bind app.soothing3.DeviceRepository::class

  factory { SoothingStatusQuery(get()) } bind app.soothing3.SoothingStatusHandler::class

  factory { HandleEnabledChecker(get()) } bind EnabledHandleCheck::class

  factory {
    val evreRoRepository: EvreRoRepository = get()
    val enabledHandleCheck: EnabledHandleCheck = get()
    val clock: Clock = get()
    val analyticsTracker: AnalyticsTracker = get()
    val motionEventFactory: MotionEventFactory = get()
    SwingMotionToggle(
      evreRoRepository,
      clock,
      enabledHandleCheck,
      analyticsTracker,
      motionEventFactory,
    )
  } bind SwingMotionSwitch::class

  factory { RemoteConfigNightLightFlag(get()) } bind NightLightFlag::class

  factory { HandleSceneChecker(get()) } bind Fetcher::class

  // The argument order differs from the local order: connectToEvreRo is passed before
  // temporarilyDisconnect.
  factory {
    val evreRoRepository: EvreRoRepository = get()
    val clock: Clock = get()
    val activeHandleCheck: ActiveHandleCheck = get()
    val enabledHandleCheck: EnabledHandleCheck = get()
    val analyticsTracker: AnalyticsTracker = get()
    // The two inline get() calls take their types from the DraviVelToggleHandler constructor,
    // unlike the arguments supplied from typed locals.
    DraviVelToggleHandler(
      evreRoRepository,
      clock,
      activeHandleCheck,
      enabledHandleCheck,
      get(),
      get(),
      analyticsTracker,
    )
  } bind CryDetectionToggle::class

  factory<EventRecorder> { SoothingEventRecorder(get(), get()) }
}

private fun createTrackingModule(): Module = module {
  single {
    val deviceProductResolver: DeviceProductResolver = get()
    val analyticsTracker: AnalyticsTracker = get()
    // The IO dispatcher is fixed here rather than resolved from the graph, so swapping it requires
    // editing this definition.
    val dispatcher = Dispatchers.IO
    val scenesRepository: ScenesRepository = get()
    SoothingDeviceHardwareEventTracker(deviceProductResolver, scenesRepository, analyticsTracker, dispatcher)
  } bind HardwareEventTracker::class

  // One DeviceProductResolver is shared by SceneDetailViewModel, ScenePlayer and the hardware
  // event tracker.
  single { DeviceProductResolver(get(), get()) }

  // The single MotionEventFactory is shared by SolbeVanViewModel and SwingMotionToggle.
  single { MotionEventFactory(get()) }
}

private fun createSyncModule(): Module = module {
  // Koin singles are created on the first get() unless marked createdAtStart, and nothing here
  // requests EvreRoSync eagerly.
  single { EvreRoSync(get(), get(), get(), get(), get(), get()) }
}
