/*
 * Builds ProductSelectionViewModel with a catalogue that returns the seat only for its own slug,
 * and a tracker that records every event. The test waits for the state to hold the loaded product,
 * then clicks continue. It then expects one ProductLoaded action and exactly one ProductSelected
 * event for the slug.
 */
package productselection

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.barcode.AnalyticsEvent
import app.product.ImageResource
import app.product.Product
import app.product.ProductVendor
import app.sensor.state.SensorSnapshot
import app.session.awaitOnMain
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import family.naming.RecordRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

/** The scanned product's screen: it loads the product by its slug, then goes on with it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ProductSelectionViewModelTest {

    /**
     * Collects every tracked payload, so the final check can require exactly one event.
     */
    private val tracked = mutableListOf<EventPayload>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    private val seat = Product(
        ProductSlug("seat-1"), "Seat One", ImageResource("a", "b", "c", "d", "e"), ProductVendor("acme", "Acme"),
        ProductClass.SEAT, null, null, null, null, listOf("car_seat"), listOf("DE"), null,
    )

    @Test
    fun scannedProductLoadsAndContinueGoesOnWithIt() {
        val catalogue = object : RecordRepository {
            // Any other id yields null, so loading by the wrong id would leave the state null and
            // the wait below would get no product.
            override suspend fun loadRecords(productId: String, sensorSnapshot: SensorSnapshot?) =
                seat.takeIf { productId == it.slug.value }
        }
        val viewModel = ProductSelectionViewModel(
            ProductSelectionScannedProductFoundParameters(seat.slug, "4006381333931"), catalogue, tracker,
        )

        // Each attempt waits at most 10 ms for a non-null state. A timeout yields null instead of
        // throwing.
        assertEquals(seat, awaitOnMain { withTimeoutOrNull(10) { viewModel.state.first { it != null } } })
        viewModel.onContinueClicked()

        assertEquals(
            ProductSelectionAction.ProductLoaded(seat),
            awaitOnMain { withTimeoutOrNull(10) { viewModel.actions.first() } },
        )
        // List equality also fails if loading, or anything else, tracked an event besides
        // ProductSelected.
        assertEquals(listOf<EventPayload>(AnalyticsEvent.ProductSelected(seat.slug)), tracked)
    }
}
