/*
 * Builds the Koin module holding the app's data parsers, each a lazily created singleton. Most
 * take no arguments. ChestClipsObdParser, DismissChildLeftBehindParser, ProductParser and
 * UserRequiredAdjustmentParser resolve a Clock, ResourceProvider, ProductConverter or Gson, so
 * these must be defined in a loaded module.
 */
package app.di2

import com.pelrano.selterix.data.parser.DismissChildLeftBehindParser
import com.pelrano.selterix.data.parser.ProductBarcodeParser
import app.product.ProductConverter
import app.resources.ResourceProvider
import java.time.Clock
import org.koin.core.module.Module
import org.koin.dsl.module

object ParserModule {
    /**
     * Each call returns a new Module with the same definitions.
     */
    fun createParserModule(): Module = app.di2.createParserModule()
}

/**
 * Parser module - registers the data parsers as singletons.
 */
fun createParserModule() = module(
    createdAtStart = false
) {
    defineParserModule(this)
}

private fun defineParserModule(module: Module) {
    // Account data parser
    module.single<com.pelrano.selterix.data.parser.AccountParser> {
        com.pelrano.selterix.data.parser.AccountParser()
    }

    // Car data parser
    module.single<com.pelrano.selterix.data.parser.CarParser> {
        com.pelrano.selterix.data.parser.CarParser()
    }

    module.single<com.pelrano.selterix.data.parser.ChestClipsObdParser> {
        // The parser reads time only from whichever Clock the graph provides.
        com.pelrano.selterix.data.parser.ChestClipsObdParser(get<Clock>())
    }

    module.single<DismissChildLeftBehindParser> {
        DismissChildLeftBehindParser(get<ResourceProvider>())
    }

    module.single<com.pelrano.selterix.data.parser.ProductParser> {
        // ProductConverter is defined in the product data module, so that module must be loaded
        // with this one.
        com.pelrano.selterix.data.parser.ProductParser(get<ProductConverter>())
    }

    module.single<com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser> {
        // Shares the app's Gson instance.
        com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser(get<com.google.gson.Gson>())
    }

    // Image resource parser
    module.single<com.pelrano.selterix.data.parser.ImageResourceParser> {
        com.pelrano.selterix.data.parser.ImageResourceParser()
    }

    // Barcode data parser
    module.single<ProductBarcodeParser> {
        // Registered under the imported type; the fully qualified constructor names the same
        // class.
        com.pelrano.selterix.data.parser.ProductBarcodeParser()
    }

    module.single<com.pelrano.selterix.data.parser.ProductFirmwareParser> {
        com.pelrano.selterix.data.parser.ProductFirmwareParser()
    }
}
