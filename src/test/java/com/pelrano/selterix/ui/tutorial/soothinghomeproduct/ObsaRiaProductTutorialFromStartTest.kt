package com.pelrano.selterix.ui.tutorial.soothinghomeproduct

import account.store.TutorialStateStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductClass
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import tutorial.ObsaRiaProductTutorialParameters
import tutorial.ObsaRiaProductTutorialViewModel

/** The swing's tutorial, as settings open it: finishing it marks the swing tutorial done, and only that one. */
@RunWith(AndroidJUnit4::class)
class ObsaRiaProductTutorialFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun finishingTheSwingTutorialMarksItDone() {
        val app = AppHost.app()
        AppHost.logIn()
        val screen = AppHost.launch(ObsaRiaProductTutorialActivity.createIntent(app, ProductClass.SWING)).get()
        println("HOME TUTORIAL shows ${AppHost.texts(screen)}")

        val viewModel = GlobalContext.get().get<ObsaRiaProductTutorialViewModel> {
            parametersOf(ObsaRiaProductTutorialParameters(ProductClass.SWING))
        }
        viewModel.continueToNextStep()
        val store = AppHost.get<TutorialStateStore>()
        AppHost.until { AppHost.onMain { store.isSwingTutorialCompleted() } }
        assertFalse(AppHost.onMain { store.isRockerTutorialCompleted() })
    }
}
