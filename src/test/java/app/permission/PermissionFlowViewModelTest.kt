package app.permission

import android.Manifest
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.CompositeTrackingClient
import app.di2.DataStoreModule
import app.keystore.SecretKeyModule
import app.permission.request.BackgroundLocationHandler
import app.permission.request.BatteryOptimisationHandler
import app.permission.request.BluetoothPermissionHandler
import app.permission.request.BluetoothStateHandler
import app.permission.request.LocationPermissionHandler
import app.permission.request.NotificationPermissionHandler
import app.permission.request.Session
import app.permission.screen.PermissionFlowViewModel
import app.permission.screen.PermissionsUiState
import app.permission.screen.PrerequisiteAction
import app.permission.screen.ResolutionTracker
import app.permission2.PermissionStatusChecker
import app.prerequisite.PrerequisiteManagerImpl
import app.push.AppStateRepository
import app.settings.prerequisites.FullPrerequisites
import datastore.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission flow over the app's prerequisite checks (PrerequisiteManagerImpl and its
 * handlers on the app store's record of asked permissions), as DiModules wires them: it starts at
 * the first unmet permission and, once that one is granted, moves to the next unmet one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, sdk = [35])
class PermissionFlowViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startKoin {
            androidContext(app)
            modules(SecretKeyModule.createModule(), DataStoreModule.createModule())
        }
    }

    @After
    fun stop() {
        stopKoin()
        Dispatchers.resetMain()
    }

    @Test
    fun `the flow steps from a granted permission to the next unmet one`() = runTest {
        val storage = AppStateRepository(get<DataStore<AppDataStore>>(DataStore::class.java, named("appDataStore")))
        val checker = PermissionStatusChecker(storage)
        val requester = PrerequisiteManagerImpl(
            appContext = app,
            disabledBatteryOptimisationPrerequisite = BatteryOptimisationHandler(storage),
            enabledBluetoothPrerequisite = BluetoothStateHandler(),
            notificationPrerequisite = NotificationPermissionHandler(checker, storage),
            locationPermissionPrerequisite = LocationPermissionHandler(checker, storage),
            backgroundLocationPermissionPrerequisite = BackgroundLocationHandler(checker, storage),
            nearbyDevicesPermissionPrerequisite = BluetoothPermissionHandler(checker, storage),
            scheduleExactAlarmPermissionPrerequisite = Session(storage),
        )
        val viewModel = PermissionFlowViewModel(FullPrerequisites, ResolutionTracker(CompositeTrackingClient()))
        backgroundScope.launch { viewModel.state.collect {} }
        fun loaded() = viewModel.state.value as PermissionsUiState.Loaded

        // Nothing granted yet: the flow opens on the first unmet permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.onPrerequisitesChanged(requester.checkStatus(app))
        viewModel.refresh()
        assertEquals(Permission.NOTIFICATIONS, loaded().selectedPermission)

        // Asking for it goes out as a resolve action for the screen to launch.
        viewModel.requestPermission(Permission.NOTIFICATIONS)
        assertEquals(PrerequisiteAction.ResolveAction(Permission.NOTIFICATIONS), viewModel.actions.first())

        // The user grants it: the flow moves on to nearby devices, which is still unmet.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.onPrerequisitesChanged(requester.checkStatus(app))
        viewModel.refresh()
        assertEquals(Permission.NEARBY_DEVICES, loaded().selectedPermission)
        assertEquals(setOf(Permission.NEARBY_DEVICES), loaded().expandedPermissions)
    }
}
