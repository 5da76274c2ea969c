package com.pelrano.selterix.ui.cartype

import com.pelrano.selterix.AppHost
import account.InjectionTarget
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountDataSerializer
import app.account2.AccountRepository
import app.di2.MainModule
import app.di5.AccountComponent
import app.identity.UuidGenerator
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.parser.AccountParser
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.device.detail.obd.cartype.CarTypeContract
import com.pelrano.selterix.ui.device.detail.obd.cartype.DeviceDetailCarTypeActivity
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OBD detail's car-type step: CarTypeContract -> DeviceDetailCarTypeActivity -> CarTypeFragment and its presenter. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CarTypeStepTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val contract = CarTypeContract()
    private var scenario: ActivityScenario<DeviceDetailCarTypeActivity>? = null

    // The activity goes, and its last frame runs: Compose's main dispatcher, which the sandbox's next
    // tests share, keeps a frame it waits for, and Robolectric drops pending frames between tests.
    @After
    fun tearDown() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppHost.settle()
        stopKoin()
        storeScope.cancel()
    }

    // The account store the presenter's AccountStateFlow reads; no account is signed in, so the
    // fetch fails and the support text keeps its default, as the presenter's subscription allows.
    private fun startApp() {
        val noAccount = InjectionTarget(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountComponent::class.java)) { _, method, _ ->
                error("no account: ${method.name}")
            } as AccountComponent,
        )
        startKoin {
            androidContext(app)
            modules(
                MainModule.mainModule(),
                module {
                    single {
                        AccountRepository(UuidGenerator(), AccountParser(), noAccount,
                            DataStoreFactory.create(AccountDataSerializer, scope = storeScope) { File(folder.root, "settings.pb") })
                    }
                },
            )
        }
    }

    // After continue the button shows its endless loading animation until the activity is gone,
    // so the result is read from the finishing activity itself.
    private fun pick(allowed: List<CarType>, current: CarType?, onScreen: (Activity) -> Unit): CarType? {
        val scenario = ActivityScenario.launchActivityForResult<DeviceDetailCarTypeActivity>(
            contract.createIntent(app, CarTypeContract.ContractInput(allowed, current)),
        ).also { scenario = it }
        var picked: CarType? = null
        scenario.onActivity { activity ->
            onScreen(activity)
            val button = activity.findViewById<StatefulButton>(R.id.continue_button)!!
            button.onActiveClickListener.invoke()
            assertEquals(true, activity.isFinishing)
            val shadow = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, shadow.resultCode)
            picked = contract.parseResult(shadow.resultCode, shadow.resultIntent)
            button.state = StatefulButton.State.Idle // the endless animation ends, so the scenario can close
        }
        return picked
    }

    @Test
    fun answeringYesOnTheStandardCardAndContinuingReturnsStartStop() {
        startApp()
        val picked = pick(CarType.values().toList(), null) { activity ->
            activity.findViewById<View>(R.id.engine_standard_container)!!.findViewById<View>(R.id.answer_yes)!!.performClick()
        }
        assertEquals(CarType.STANDARD_WITH_START_STOP, picked)
    }

    @Test
    fun withoutPlugInHybridsOnlyThePlainHybridCardIsOfferedAndTheCurrentTypeIsSelected() {
        startApp()
        val picked = pick(listOf(CarType.STANDARD, CarType.HYBRID), CarType.HYBRID) { activity ->
            fun visibility(id: Int) = activity.findViewById<View>(id)!!.visibility
            assertEquals(View.GONE, visibility(R.id.engine_hybrid_container))
            assertEquals(View.VISIBLE, visibility(R.id.engine_hybrid_only_container))
            assertEquals(View.GONE, visibility(R.id.engine_electric_container))
            assertEquals(View.GONE, visibility(R.id.engine_incompatible_container))
            assertEquals(View.VISIBLE, visibility(R.id.warning_limited_selection))
            assertEquals(true, activity.findViewById<View>(R.id.engine_hybrid_only_container)!!.isSelected)
        }
        assertEquals(CarType.HYBRID, picked)
    }
}
