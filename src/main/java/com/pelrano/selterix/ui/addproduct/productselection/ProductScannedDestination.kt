/*
 * Registers, in a navigation graph, the screen for a product that a scanned barcode matched. The
 * typed route carries the product slug and the barcode as plain strings, which toRoute restores
 * from the back stack entry. The slug is wrapped back into ProductSlug before both values go into
 * the screen's parameters. Continuing passes the chosen Product to onProductSelected.
 */
package com.pelrano.selterix.ui.addproduct.productselection

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import kotlinx.serialization.Serializable
import productselection.ProductSelectionScannedProductFoundParameters
import productselection.ProductSelectionScannedProductFoundScreen

/** The product a scanned barcode matched, shown for confirmation. */
@Serializable
data class ProductScannedDestination(val productSlug: String, val scannedBarcode: String)

/** Scanning again returns to the list; confirming selects the product. */
fun NavGraphBuilder.addProductPermissionDestination(
    navController: NavController,
    onProductSelected: (Product) -> Unit,
    onUriOpenRequested: (String) -> Unit,
) = composable<ProductScannedDestination> { entry ->
    val destination = entry.toRoute<ProductScannedDestination>()
    /**
     * Back only pops this entry and leaves onProductSelected uncalled. Links the screen opens are
     * handed to onUriOpenRequested.
     */
    ProductSelectionScannedProductFoundScreen(
        parameters = ProductSelectionScannedProductFoundParameters(
            productSlug = ProductSlug(destination.productSlug),
            scannedBarcode = destination.scannedBarcode,
        ),
        onBack = { navController.popBackStack() },
        onContinue = onProductSelected,
        onOpenUrl = onUriOpenRequested,
    )
}
