/*
 * Defines product-level setup events. Tutorial completion and skipping are each a sealed family
 * with one singleton per product. Each family derives its event name from the slug passed to its
 * constructor. A manual-disconnect case carries a ProductSlug as a parameter.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import tracking2.EventPayload

sealed interface ProductSetupState : EventPayload {

    sealed class ProductTutorialFinished(productSlug: String) : ProductSetupState {

        /**
         * The name is computed once from the constructor argument, so RockerTutorialFinished
         * reports "rocker tutorial finished".
         */
        override val eventName = "$productSlug tutorial finished"

        data object RockerTutorialFinished : ProductTutorialFinished("rocker") {
            /**
             * Only the product name is printed, so the finished and skipped objects for the same
             * product print identically.
             */
            override fun toString() = "Rocker"
        }

        data object BassinetTutorialFinished : ProductTutorialFinished("bassinet") {
            override fun toString() = "Bassinet"
        }

        data object PlayardTutorialFinished : ProductTutorialFinished("playard") {
            override fun toString() = "Playard"
        }

        data object SwingTutorialFinished : ProductTutorialFinished("swing") {
            override fun toString() = "Swing"
        }
    }

    sealed class ProductTutorialSkipped(productSlug: String) : ProductSetupState {

        /**
         * The name follows the same slug pattern as the finished family, so SwingTutorialSkipped
         * reports "swing tutorial skipped".
         */
        override val eventName = "$productSlug tutorial skipped"

        data object RockerTutorialSkipped : ProductTutorialSkipped("rocker") {
            override fun toString() = "Rocker"
        }

        data object BassinetTutorialSkipped : ProductTutorialSkipped("bassinet") {
            override fun toString() = "Bassinet"
        }

        data object PlayardTutorialSkipped : ProductTutorialSkipped("playard") {
            override fun toString() = "Playard"
        }

        data object SwingTutorialSkipped : ProductTutorialSkipped("swing") {
            override fun toString() = "Swing"
        }
    }

    data class ProductManuallyDisconnected(
        private val productSlug: ProductSlug
    ) : DeviceSetupState {

        override val eventName: String = "home product manually disconnected"

        /**
         * The event name is fixed, and the product is told apart only by this params entry, which
         * holds the slug's value.
         */
        override val params: Map<String, Any> = mapOf("productSlug" to productSlug.value)

        override fun toString() = "ManuallyDisconnected(productSlug=$productSlug)"
    }
}
