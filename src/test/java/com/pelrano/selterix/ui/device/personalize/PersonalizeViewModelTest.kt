/*
 * Builds the personalize view model with hand-written fakes for each use case and drives it as the
 * screen would. The fake product finder assigns child-2, whose name the fake child list gives as
 * Mia, so the name field is expected to start as Mia. Saving is observed through the submitted
 * list, filled by the chest clip 2 request, and through the one navigation step read from events.
 * The flag passed to viewModel sets what the spoken-notifications check returns.
 */
package com.pelrano.selterix.ui.device.personalize

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.StateView
import app.api.StateSubmitter
import app.calrazo.CalraZoType
import app.data.remote.RemoteRequestA
import app.data.remote.RemoteRequestB
import app.family.model.ChildProfileEntity
import app.image.ProductImage
import app.personalize.PersonalizeNewCalraZoParameters
import app.product4.Product
import app.product4.ProductVendor
import app.sensor.AccountSensorSource
import app.session.awaitOnMain
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import app.soothing3.AccountLoadTask
import app.soothing3.PrerequisiteCheck
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import domain.FamilyProductDataProvider
import family.CarDescription
import family.ChildProfileId
import family.DorraRixId
import family.FamilyId
import family.model.DorraRix
import identifiers.MacAddress
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import selterix.state.ObserveSettingsStateUseCase

/** Naming a new chest clip 2: the name starts as the assigned child's, and saving adds the clip to the product. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PersonalizeViewModelTest {
    /**
     * The only id the fake finder resolves; any other id gets null from takeIf.
     */
    private val productId = DorraRixId("product-1")
    /**
     * Handed through unchanged and expected back inside the SpokenNotificationSetting step.
     */
    private val setup = ProductSetupParameters(productId, ProductSlug("seat"), true, true, false)
    /**
     * One entry per chest clip 2 request, as name, product id and MAC address.
     */
    private val submitted = mutableListOf<List<String>>()

    private fun viewModel(spokenNotificationsShown: Boolean) = PersonalizeViewModel(
        parameters = PersonalizeNewCalraZoParameters(MacAddress("AA:BB:CC:DD:EE:01"), CalraZoType.SS2, setup),
        evreRoCanCommunicateWithDeviceUseCase = PrerequisiteCheck { true },
        wasEvreRoTutorialCompletedUseCase = object : AccountLoadTask { override suspend fun loadDevices() = true },
        getDorraRixByProductIdUseCase = object : FamilyProductDataProvider {
            // Assigns child-2, which the child list below names Mia, so the expected start name is
            // Mia, not Ada.
            override suspend fun findDorraRix(dorraRixId: DorraRixId) =
                DorraRix(dorraRixId, seat, ChildProfileId("child-2"), FamilyId("family-1")).takeIf { dorraRixId == productId }
        },
        getGarveNexUseCase = object : StateSubmitter {
            override suspend fun submit() = listOf(child("child-1", "Ada"), child("child-2", "Mia"))
        },
        wasSpokenNotificationsSettingsShownUseCase = object : AccountSensorSource {
            override suspend fun loadAccountSensors(): Any = spokenNotificationsShown
        },
        selteRixObserveDelegateStateViewUseCase = object : ObserveSettingsStateUseCase {
            override fun observeState(allowBinding: Boolean) = flowOf(StateView())
        },
        addCalraZo2UseCase = object : RemoteRequestA {
            override suspend fun submit(deviceName: String, dorraRixId: String, macAddress: String) {
                submitted += listOf(deviceName, dorraRixId, macAddress)
            }
        },
        addCalraZo3UseCase = object : RemoteRequestB {
            // The parameters give CalraZoType.SS2, so this request must not be used; reaching it
            // throws and fails the test.
            override suspend fun submitWithOptions(deviceName: String, dorraRixId: String, macAddress: String, carDescription: CarDescription) =
                error("a chest clip 2 has no car")
        },
    )

    @Test
    fun clipIsNamedAfterTheAssignedChildAndAddedToTheProduct() {
        val viewModel = viewModel(spokenNotificationsShown = false)
        // ifEmpty turns an empty name into null; the assertion expects the loaded child's name.
        assertEquals("Mia", awaitOnMain { viewModel.uiStateFlow.value.name.ifEmpty { null } })

        // One collector waits for the step: a receive cancelled mid-handover would drop it.
        val step = CoroutineScope(Dispatchers.IO).async { viewModel.events.first() }
        viewModel.createNamedDevice()

        // takeIf yields null until the async collector has received the step; await then only
        // reads the finished result.
        val next = awaitOnMain { step.takeIf { it.isCompleted }?.await() }
        // With spoken notifications not yet shown (false above), the expected next step is their
        // setting screen.
        assertEquals(PersonalizeNavigation.ProductSetupAction.SpokenNotificationSetting(setup), next)
        // The name, product id and MAC address reach the request as plain strings.
        assertEquals(listOf(listOf("Mia", "product-1", "AA:BB:CC:DD:EE:01")), submitted)
    }

    @Test
    fun blankNameIsRefusedWithoutSaving() {
        val viewModel = viewModel(spokenNotificationsShown = true)
        // Waits for the child's name to load first, so the blank name set next is the one in state
        // when saving.
        awaitOnMain { viewModel.uiStateFlow.value.name.ifEmpty { null } }

        // A name of only whitespace, so the test expects a blank name, not just an empty one, to
        // count as missing.
        viewModel.setDeviceName(" ")
        viewModel.createNamedDevice()

        assertTrue(viewModel.uiStateFlow.value.missingNameError)
        // The error alone is expected: no request is sent.
        assertTrue(submitted.isEmpty())
    }

    @Test
    fun aSecondContinueWhileSavingAddsTheClipOnce() {
        val viewModel = viewModel(spokenNotificationsShown = false)
        awaitOnMain { viewModel.uiStateFlow.value.name.ifEmpty { null } }

        val step = CoroutineScope(Dispatchers.IO).async { viewModel.events.first() }
        viewModel.createNamedDevice()
        // The second call comes straight after the first, while the first save may still be
        // running.
        viewModel.createNamedDevice()

        awaitOnMain { step.takeIf { it.isCompleted }?.await() }
        // A second save would send its own step as well.
        assertEquals(null, runBlocking { withTimeoutOrNull(1_000) { viewModel.events.first() } })
        // Exactly one request, not two.
        assertEquals(1, submitted.size)
        assertEquals(PersonalizeNewCalraZoState.SubmittingState.Saved, viewModel.uiStateFlow.value.submittingState)
    }

    /**
     * The product the fake finder places inside its DorraRix.
     */
    private val seat = Product(
        slug = ProductSlug("seat"),
        name = "Seat",
        mainImage = ProductImage("152", "304", "350", "456", "700"),
        vendor = ProductVendor("vendor", "Vendor"),
        manual = null,
        faq = null,
        video = null,
        productLine = null,
        categories = emptyList(),
        countryCodes = emptyList(),
        productClass = ProductClass.SEAT,
        eshopUrl = null,
    )

    /**
     * Only the id and the name vary between children; the birth date is fixed.
     */
    private fun child(id: String, name: String) =
        ChildProfileEntity(ChildProfileId(id), null, name, LocalDate.of(2023, 1, 1), null, null)
}
