package com.pelrano.selterix.ui.common.carmanufacturers

import com.pelrano.selterix.AppHost
import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.MainModule
import app.resources.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.annotation.Config

/** Picking a manufacturer in the real picker returns its name through the contract. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CarManufacturersContractTest {
    @After fun tearDown() {
        AppHost.settle()
        stopKoin()
    }

    @Test
    fun pickedManufacturerIsTheContractResult() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(app)
            modules(MainModule.mainModule(), module { single { ResourceProvider(app) } })
        }
        val contract = CarManufacturersContract()
        ActivityScenario.launchActivityForResult<CarManufacturersActivity>(contract.createIntent(app, Unit)).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(com.pelrano.selterix.R.id.manufacturers_recycler_view)!!
                AppHost.until { list.adapter!!.itemCount > 0 }
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            }
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            assertEquals("Audi", contract.parseResult(result.resultCode, result.resultData))
        }
    }
}
