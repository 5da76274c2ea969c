/*
 * Opens the app database through DatabaseHolder and checks two of its stores from a background
 * thread. The product store is filled twice with deleteAndSaveProducts. After that, the second and
 * smaller list must be all that loadAll, the country-and-category query and the slug lookup see.
 * Products pass through ProductConverter both ways, so equality is checked on Product values. Then
 * a sensor device and a car that share one MAC address are inserted, and the car is read back by
 * that address.
 */
package app.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evrero.PresetJsonMapper
import app.family5.RelationshipConverter
import app.image.ProductImage
import app.product.ProductConverter
import app.product4.Product
import app.product4.ProductDocument
import app.product4.ProductVendor
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import com.google.gson.Gson
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The app's Room database (manual_database) as DatabaseHolder opens it, on Robolectric's SQLite:
 * a full product save replaces the stored list with its relations, and the OBD car row reads back.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ManualDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val converter = ProductConverter()

    @Test
    fun productsAndCarsSurviveARoundTripThroughTheDatabase() = onRoomThread {
        val database = DatabaseHolder(context, PresetJsonMapper(Gson()), RelationshipConverter()).database
        val products = database.productDataStore
        val seat = product("seat", listOf("car_seat"), listOf("DE", "US"))
        val clip = product("clip", listOf("sensor"), listOf("DE"))

        runBlocking {
            products.deleteAndSaveProducts(listOf(seat, clip).map(converter::toEntity))
            // Saving only the seat must drop the clip stored by the call above, so this save
            // replaces the stored list instead of adding to it; with a merge the clip would still
            // be found by getProduct below.
            products.deleteAndSaveProducts(listOf(converter.toEntity(seat)))

            assertEquals(listOf(seat), products.loadAll().map(converter::toProduct))
            // The seat lists US and car_seat, while the clip is DE-only and a sensor, so this
            // query must return the seat alone.
            assertEquals(listOf(seat), products.getByCountryCodeAndCategories("US", listOf("car_seat")).map(converter::toProduct))
            assertNull(products.getProduct(ProductSlug("clip")))
        }

        val car = Car(false, true, false, false, "VIN123", 2L, "AA:BB")
        // The sensor device carrying the car's MAC is stored first, and the car is then read back
        // by that same MAC.
        database.sensorDeviceRepository.insertDevice(SensorDevice("AA:BB", DeviceType.OBD_US, DeviceType.OBD_US))
        database.carRepository.insertCar(car)
        assertEquals(car, database.carRepository.getCar("AA:BB"))
    }

    /**
     * Builds a Product that varies only by slug, name, categories and countries. The fixed image,
     * vendor and manual let the converter's round trip be compared with equals.
     */
    private fun product(slug: String, categories: List<String>, countries: List<String>) = Product(
        slug = ProductSlug(slug),
        name = slug.uppercase(),
        mainImage = ProductImage("152", "304", "350", "456", "700"),
        vendor = ProductVendor("vendor", "Vendor"),
        manual = ProductDocument("https://manual/$slug", "h1"),
        faq = null,
        video = null,
        productLine = "line",
        categories = categories,
        countryCodes = countries,
        productClass = ProductClass.SEAT,
        eshopUrl = null,
    )

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun onRoomThread(block: () -> Unit) {
        // get() blocks the test until the block ends, and it rethrows a failed assertion from the
        // block wrapped in an ExecutionException, so a failure there still fails the test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
