package productselection

/** A barcode read by the camera: the full-length (EAN-13, UPC-A) or the compact form (EAN-8, UPC-E). */
sealed interface ScannedBarcode {
    val value: String

    data class Ean13(override val value: String) : ScannedBarcode

    data class Ean8(override val value: String) : ScannedBarcode
}
