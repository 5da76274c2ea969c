package app.di2

import app.product.ProductConverter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Product data module - registers the product converter as a singleton.
 */
fun createProductModule() = module(
    createdAtStart = false
) {
    defineProductModule(this)
}

private fun defineProductModule(module: Module) {
    // ProductParser in the parser module also gets this shared converter.
    module.single<ProductConverter> {
        ProductConverter()
    }
}
