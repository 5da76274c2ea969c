package productselection

/** The outcome of the last barcode scan: the product it matched, or no match. */
sealed interface SeatRegistration {
    data class Selected(val product: ProductSelectionProduct) : SeatRegistration

    data object NoMatch : SeatRegistration
}
