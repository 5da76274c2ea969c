package com.pelrano.selterix.ui.cartype

import com.pelrano.selterix.AppHost
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.device.detail.obd.cartype.CarTypeContract
import com.pelrano.selterix.ui.device.detail.obd.cartype.DeviceDetailCarTypeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The OBD detail's car-type step from the start: CarTypeContract -> DeviceDetailCarTypeActivity -> CarTypeFragment and its presenter. */
@RunWith(AndroidJUnit4::class)
class CarTypeStepTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    private val contract = CarTypeContract()
    private var scenario: ActivityScenario<DeviceDetailCarTypeActivity>? = null

    // The activity goes, and its last frame runs: Compose's main dispatcher, which the sandbox's next
    // tests share, keeps a frame it waits for, and Robolectric drops pending frames between tests.
    @After
    fun tearDown() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppHost.stop()
    }

    // After continue the button shows its endless loading animation until the activity is gone,
    // so the result is read from the finishing activity itself.
    // The app as it starts, with a user logged in.
    private fun pick(allowed: List<CarType>, current: CarType?, onScreen: (Activity) -> Unit): CarType? {
        val app = AppHost.app()
        AppHost.logIn()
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
        val picked = pick(CarType.values().toList(), null) { activity ->
            activity.findViewById<View>(R.id.engine_standard_container)!!.findViewById<View>(R.id.answer_yes)!!.performClick()
        }
        assertEquals(CarType.STANDARD_WITH_START_STOP, picked)
    }

    @Test
    fun withoutPlugInHybridsOnlyThePlainHybridCardIsOfferedAndTheCurrentTypeIsSelected() {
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
