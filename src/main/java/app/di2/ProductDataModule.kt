/*
 * Declares ProductConverter and binds ProductService to ProductRepositoryImpl, whose seven
 * constructor arguments are all resolved from the graph on first request.
 */
package app.di2

import app.homegoods.ProductRepositoryImpl
import app.product.ProductConverter
import org.koin.core.module.Module
import org.koin.dsl.module
import product.ProductService

object ProductDataModule {
    fun createProductModule(): Module = app.di2.createProductModule()
}

object ProductModule {
    /**
     * Returns a new Module identical to ProductDataModule's.
     */
    fun createProductModule(): Module = app.di2.createProductModule()
}

/**
 * Product data module - registers the product converter as a singleton.
 */
fun createProductModule() = module(
    createdAtStart = false
) {
    defineProductModule(this)
}

private fun defineProductModule(module: Module) {
    module.single<ProductConverter> {
        ProductConverter()
    }
    // Each get() infers its type from the constructor parameter; a missing definition fails when
    // ProductService is first requested.
    module.single<ProductService> { ProductRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
}
