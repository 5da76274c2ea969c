package app.productdetail.helpsection

/**
 * Holds the optional help URLs; each null default hides the matching button in
 * ProductDetailHelpSection.
 */
data class ProductDetailHelpSectionValues(
    val manualUrl: String? = null,
    val faqUrl: String? = null,
    val videoUrl: String? = null
)
