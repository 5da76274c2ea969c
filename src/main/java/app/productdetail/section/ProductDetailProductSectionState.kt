package app.productdetail.section

import app.soothing.mode.Product

/** The product section of a product detail screen: the catalogue product of the family product. */
sealed interface ProductDetailProductSectionState {
    data object Idle : ProductDetailProductSectionState
    data object Loading : ProductDetailProductSectionState
    data object Error : ProductDetailProductSectionState
    data class Loaded(val product: Product) : ProductDetailProductSectionState
}
