/*
 * Loads the account's products and pairs each one with its barcodes, which are split into three
 * sets by length. loadProducts reads the account's country and asks the product service for the
 * products and for the barcode list. It matches barcodes to products by slug and skips products
 * whose productClass is null. It then converts each remaining product through toResultProduct.
 */
package app.product2

import app.account2.AccountRepository
import app.mapping.ResultFactory
import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import product.ProductService

class ProductLoader(
    private val productRepository: ProductService,
    private val accountStore: AccountRepository,
    private val getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory,
) {

    data class ResultProduct(
        val product: Product,
        val vendor: Vendor,
        val categories: List<String>,
        val barcodesEan13: Set<String>,
        val barcodesEan8: Set<String>,
        val barcodesRest: Set<String>,
    )

    data class Vendor(val slug: String, val name: String)

    /**
     * Each barcode is trimmed and has its hyphens removed before its length is checked. Lengths
     * 12–13 go to barcodesEan13, lengths 7–8 go to barcodesEan8, and all others go to
     * barcodesRest. For example, " 1234-5678" becomes "12345678", which has 8 characters and lands
     * in barcodesEan8. The sets drop duplicates.
     */
    private fun Product.toResultProduct(barcodes: List<String>): ResultProduct {
        return ResultProduct(
            product = this,
            vendor = with(vendor) {
                Vendor(
                    slug = slug,
                    name = name,
                )
            },
            categories = this.categories,
            barcodesEan13 = barcodes
                .map { it.trim().replace("-", "") }
                .filter { it.length in 12..13 }
                .toSet(),
            barcodesEan8 = barcodes
                .map { it.trim().replace("-", "") }
                .filter { it.length in 7..8 }
                .toSet(),
            barcodesRest = barcodes
                .map { it.trim().replace("-", "") }
                .filterNot { it.length in 7..8 }
                .filterNot { it.length in 12..13 }
                .toSet(),
        )
    }


    suspend fun loadProducts(): List<ResultProduct> {
        // A blank country code is replaced with null before it is passed to both service calls.
        val countryCode = accountStore
            .fetchAccount()
            .countryCode
            .takeUnless { it.isBlank() }
        // listOfNotNull drops "homegoods" when create() returns false, so only car seats are
        // requested.
        val products = productRepository.getAllProducts(
            countryCode = countryCode,
            categories = listOfNotNull(
                "car_seat",
                "homegoods".takeIf { getRemoteConfigHomeGoodsEnabledUseCase.create() },
            ),
            source = SensorSnapshot.CalraZoRequest(),
        )
        // If two entries share a productSlug, associate keeps the barcodes of the later entry.
        val productBarcodes = productRepository
            .getProductBarcodes(countryCode = countryCode)
            .associate { it.productSlug to it.barcodes }
        return products
            .filter { it.productClass != null }
            .map {
                // A product with no barcode entry gets an empty list, so all three of its barcode
                // sets are empty.
                val pbc = productBarcodes.getOrDefault(
                    it.slug,
                    emptyList()
                )
                it.toResultProduct(pbc)
            }
    }

}
