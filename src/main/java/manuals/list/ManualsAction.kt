package manuals.list

import app.soothing.mode.Product

/**
 * What the manuals list content reports to its screen.
 */
sealed interface ManualsAction {
    /** The user picked the card of [value]. */
    data class OpenManual(val value: Product) : ManualsAction

    /** The user asked to leave the error state: the list loads again. */
    data object CloseManual : ManualsAction
}
