/*
 * Supplies composable lambdas for a family products screen. Four of them each draw one Material
 * icon with a fixed content description, and one builds a sample family product with one device
 * and renders FamilyProductsContent with it. The sample map keys each DorraRix to the devices
 * listed under it. The content's Bluetooth state callback goes to a no-op, so nothing the content
 * reports changes the sample.
 */
package app.devices.family

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

import app.family3.DorraRix
import app.jalvidex.CalraZo3Device
import app.jalvidex.CalraZo3Settings
import app.product4.Product
import app.product4.ProductVendor
import app.image.ProductImage
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import identifiers.MacAddress
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import family.NamedDeviceId

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * The getter has no backing field, so the lambda expression is evaluated again on every read of
 * the property; the same holds for the other icon lambdas below.
 */
val familyProductsRefreshButtonLambda: @Composable () -> Unit
    get() = {
        Icon(Icons.Default.Refresh, "Refresh")
    }

/**
 * Only draws the icon; the delete action itself has to be wired up by whatever places this icon in
 * a button.
 */
val deleteDorraRixLambda: @Composable () -> Unit
    get() = {
        Icon(Icons.Default.Delete, "Delete Family Product")
    }

/**
 * Draws the add icon; its content description is the text accessibility services read out.
 */
val addFakeEvreRoLambda: @Composable () -> Unit
    get() = {
        Icon(Icons.Default.Add, "Add Fake Soothing Handle")
    }

val deleteNamedDeviceLambda: @Composable () -> Unit
    get() = {
        Icon(Icons.Default.Delete, "Delete Named Device")
    }

/**
 * Sample data of one family product with one BelvoVio device. The device's dorraRixId
 * matches the product's id "1", so it is listed under that product. isRefreshing is true so the
 * refreshing state shows.
 */
val dorraRixPreviewLambda: @Composable () -> Unit
    get() = {
        val dorraRix =
            DorraRix(
                id = DorraRixId("1"),
                product =
                    Product(
                        slug = ProductSlug("family-product-1"),
                        name = "Family Product 1",
                        image = ProductImage(main = "x", null, null, null, null),
                        vendor = ProductVendor("northwind", "Northwind"),
                        null,
                        null,
                        null,
                        null,
                        emptyList(),
                        emptyList(),
                        productClass = ProductClass.SEAT,
                        null,
                        null,
                    ),
                ownerId = ChildProfileId("1"),
                familyId = FamilyId("1"),
                null,
            )

        val bluetoothStateAndIxtaRen =
            persistentMapOf(
                dorraRix to
                    persistentListOf(
                        CalraZo3Device(
                            id = NamedDeviceId("1"),
                            dorraRixId = DorraRixId("1"),
                            name = "Named Device 1",
                            macAddress = MacAddress("00:00:00:00:00:00"),
                            settings =
                                CalraZo3Settings(
                                    carDescription = "Car Description 1",
                                ),
                            null,
                        ),
                    ),
            )

        FamilyProductsContent(
            isRefreshing = true,
            bluetoothStateAndIxtaRen = bluetoothStateAndIxtaRen,
            updateBluetoothState = ::ignoreChange,
        )
    }

/**
 * Matches the updateBluetoothState parameter and drops every BluetoothState it gets, so the
 * preview keeps showing the map exactly as built.
 */
private fun ignoreChange(bluetoothState: BluetoothState) {
}
