/*
 * Defines the closed set of analytics events raised around barcode scanning and product selection.
 * Each event gives a fixed event name through a getter and, when it carries data, a params map
 * built from its constructor values. Being sealed, the set allows an exhaustive when over it.
 */
package app.barcode

import app.soothing.mode.ProductSlug
import tracking2.EventPayload

sealed interface AnalyticsEvent : EventPayload {
    data class BarcodeMatchedProduct(val productSlug: ProductSlug) : AnalyticsEvent {
        override val eventName: String
            get() = "scan barcode found"

        /**
         * Built once when the event is created, under the key product_slug with the slug's value,
         * so later reads return that same map.
         */
        override val params: Map<String, String> =
            mapOf("product_slug" to productSlug.value)
    }
    data class BarcodeScanNotFound(val barcode: String) : AnalyticsEvent {
        override val eventName: String
            get() = "scan barcode not found"

        /**
         * The scanned barcode string is reported unchanged under the key barcode.
         */
        override val params: Map<String, String> =
            mapOf("barcode" to barcode)
    }

    /**
     * Carries both the matched slug and the barcode that led to it, reported under two separate
     * keys.
     */
    data class UserReturnedFromFoundBarcode(val productSlug: ProductSlug, val barcode: String) :
        AnalyticsEvent {
        override val eventName: String
            get() = "product selection user returned from found barcode"

        override val params: Map<String, String> =
            mapOf("product_slug" to productSlug.value, "barcode" to barcode)
    }
    /**
     * Has no params override, so its params come from EventPayload.
     */
    data object UserWithoutProductWhileOnboarding : AnalyticsEvent {
        override val eventName: String
            get() = "product selection user does not have product"
    }

    data class ProductSelected(val productSlug: ProductSlug) : AnalyticsEvent {
        override val eventName: String
            get() = "product selection product selected"

        override val params: Map<String, String> =
            mapOf("product_slug" to productSlug.value)
    }
    data object ScanBarcodeClicked : AnalyticsEvent {
        override val eventName: String
            get() = "product selection scan barcode clicked"
    }

    data object ScanBarcodeOpened : AnalyticsEvent {
        override val eventName: String
            get() = "product selection scan barcode opened"
    }

    data object ScanBarcodeCloseClicked : AnalyticsEvent {
        override val eventName: String
            get() = "product selection scan barcode close clicked"
    }
}
