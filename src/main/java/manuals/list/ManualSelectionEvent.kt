package manuals.list

import app.soothing.mode.ProductSlug

/**
 * What the manuals list asks its screen to do.
 */
sealed interface ManualSelectionEvent {
    /** Open the manual of the product with [slug]. */
    data class Selected(val slug: ProductSlug) : ManualSelectionEvent
}
