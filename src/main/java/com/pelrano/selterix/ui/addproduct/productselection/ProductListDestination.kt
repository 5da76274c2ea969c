package com.pelrano.selterix.ui.addproduct.productselection

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.soothing.mode.Product
import kotlinx.serialization.Serializable
import productselection.ProductSelectionScreen

/** The product list with the barcode scanner: the first screen of product selection. */
@Serializable
data object ProductListDestination

/**
 * A scanned product opens [ProductScannedDestination]; [onPermissionsRequested] gets true when the
 * device cannot be reached yet, so the permissions must be set up before the OBD installation.
 */
fun NavGraphBuilder.addProductListDestination(
    navController: NavController,
    onListDone: (() -> Unit)?,
    onBackPressed: (() -> Unit)?,
    onProductSelected: (Product) -> Unit,
    onPermissionsRequested: (Boolean) -> Unit,
) = composable<ProductListDestination> {
    ProductSelectionScreen(
        onProductSelected = onProductSelected,
        onScannedProductFound = { product, barcode ->
            navController.navigate(ProductScannedDestination(product.slug.value, barcode))
        },
        onAddObd = onPermissionsRequested,
        onContinueWithoutProduct = onListDone,
        onBack = onBackPressed,
    )
}
