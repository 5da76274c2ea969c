package app.productdetail.helpsection

/** The help rows of the product detail page; each opens the manual screen on its own tab. */
enum class HelpSectionType {
    MANUAL,
    FAQ,
    VIDEO,
}
