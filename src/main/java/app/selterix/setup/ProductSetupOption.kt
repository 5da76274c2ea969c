package app.selterix.setup

/**
 * What can be added to a product while setting it up: the seat sensor kit or the soothing handle.
 */
enum class ProductSetupOption {
    AddSelteRix,
    AddEvreRo,
}
