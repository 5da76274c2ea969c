/*
 * Builds the app's Room database through DatabaseHolder, stores one product and two family-product
 * rows, and queries them through ProductLookupAdapter typed as FamilyProductDataProvider. Each row
 * names a product by ProductSlug. A lookup returns a DorraRix holding the full stored Product, and
 * null when the slug has no stored product. Everything runs on a worker thread.
 */
package app.adapter2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.database.DatabaseHolder
import app.evrero.PresetJsonMapper
import app.family.model.DorraRixEntity
import app.family5.RelationshipConverter
import app.image.ProductImage
import app.product.ProductConverter
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import com.google.gson.Gson
import family.DorraRixId
import family.FamilyId
import family.domain.FamilyProductDataProvider
import family.model.DorraRix
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * FamilyDataModule's FamilyProductDataProvider on the app's database (FamilyDeviceRepository and the
 * named-device repositories of AppModuleKt look family products up through it): a stored family
 * product comes back with its stored product, and one whose product is not stored does not.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyProductLookupTest {

    /**
     * The whole body, runBlocking included, runs inside onRoomThread, so both DAO writes and the
     * lookups stay off the main thread.
     */
    @Test
    fun familyProductIsFoundWithItsStoredProduct() = onRoomThread {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = DatabaseHolder(context, PresetJsonMapper(Gson()), RelationshipConverter()).database
        // The same converter builds the stored entity here and is handed to the adapter, so the
        // read must rebuild a Product equal to seat.
        val converter = ProductConverter()
        val provider: FamilyProductDataProvider =
            ProductLookupAdapter(database.productDataStore, converter, database.dorraRixDao)
        // Every field is filled, so the equality check covers a complete product; the null fields
        // must also come back as null.
        val seat = Product(
            slug = ProductSlug("seat"),
            name = "SEAT",
            mainImage = ProductImage("152", "304", "350", "456", "700"),
            vendor = ProductVendor("vendor", "Vendor"),
            manual = null,
            faq = null,
            video = null,
            productLine = "line",
            categories = listOf("car_seat"),
            countryCodes = listOf("DE"),
            productClass = ProductClass.SEAT,
            eshopUrl = null,
        )
        val family = FamilyId("family-1")

        runBlocking {
            // Only the seat product is stored, so the slug "gone" has nothing to match.
            database.productDataStore.deleteAndSaveProducts(listOf(converter.toEntity(seat)))
            // Both rows belong to the same family; only the second one points at a slug with no
            // stored product.
            database.dorraRixDao.insertAll(
                listOf(
                    DorraRixEntity(DorraRixId("fp-seat"), ProductSlug("seat"), null, family),
                    DorraRixEntity(DorraRixId("fp-gone"), ProductSlug("gone"), null, family),
                ),
            )

            // The expected value holds the whole Product rather than its slug, so equality checks
            // that the join happened.
            assertEquals(DorraRix(DorraRixId("fp-seat"), seat, null, family), provider.findDorraRix(DorraRixId("fp-seat")))
            // The lookup returns null rather than a DorraRix without a product.
            assertNull(provider.findDorraRix(DorraRixId("fp-gone")))
        }
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun onRoomThread(block: () -> Unit) {
        // get() blocks until the block finishes and rethrows its failure wrapped in
        // ExecutionException, so failed assertions still fail the test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
