package app.permission

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.CompositeTrackingClient
import app.di2.DataStoreModule
import app.di3.DiModulesKt
import app.keystore.SecretKeyModule
import app.permission.screen.PermissionFlowViewModel
import app.permission.screen.PermissionsUiState
import app.permission.screen.PrerequisiteAction
import app.permission.screen.ViewModelArgs
import app.push.AppStateRepository
import app.settings.prerequisites.FullPrerequisites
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
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import tracking2.AnalyticsTracker
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission flow as DiModules wires it (PermissionFlowViewModel over the PermissionRequester
 * and its handlers, on the app store's record of asked permissions): it starts at the first unmet
 * permission and, once that one is granted, moves to the next unmet one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, sdk = [Build.VERSION_CODES.VANILLA_ICE_CREAM])
class PermissionFlowViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startKoin {
            androidContext(app)
            modules(
                SecretKeyModule.createModule(),
                DataStoreModule.createModule(),
                DiModulesKt.createAppModule(),
                // What AppModule2 and AnalyticsModule (not started here) register for DiModules:
                // the app store as the record of asked permissions, and a tracker.
                module {
                    single<PermissionChecker> { AppStateRepository(get(named("appDataStore"))) }
                    single<AnalyticsTracker> { CompositeTrackingClient() }
                },
            )
        }
    }

    @After
    fun stop() {
        stopKoin()
        Dispatchers.resetMain()
    }

    @Test
    fun `the flow steps from a granted permission to the next unmet one`() = runTest {
        val requester = get<PermissionRequester>(PermissionRequester::class.java)
        val viewModel = get<PermissionFlowViewModel>(PermissionFlowViewModel::class.java) {
            parametersOf(ViewModelArgs(FullPrerequisites))
        }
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

    @Test
    fun `granting the asked permission moves the flow on with the new state alone`() = runTest {
        val requester = get<PermissionRequester>(PermissionRequester::class.java)
        val viewModel = get<PermissionFlowViewModel>(PermissionFlowViewModel::class.java) {
            parametersOf(ViewModelArgs(FullPrerequisites))
        }
        backgroundScope.launch { viewModel.state.collect {} }
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.onPrerequisitesChanged(requester.checkStatus(app))
        viewModel.requestPermission(Permission.NOTIFICATIONS)

        // The screen passes each new status to the flow; no refresh follows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.onPrerequisitesChanged(requester.checkStatus(app))
        assertEquals(Permission.NEARBY_DEVICES, (viewModel.state.value as PermissionsUiState.Loaded).selectedPermission)
    }
}
