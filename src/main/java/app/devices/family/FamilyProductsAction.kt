package app.devices.family

import family.DorraRixBase
import family.ProductSelection

/** What the user does on the family products debug screen; each maps to one view-model call. */
sealed interface FamilyProductsAction {
    data object Reload : FamilyProductsAction

    data class AddFakeEvreRo(val product: ProductSelection) : FamilyProductsAction

    data class DeleteDorraRix(val product: ProductSelection) : FamilyProductsAction

    data class DeleteNamedDevice(val device: DorraRixBase) : FamilyProductsAction

    data object Back : FamilyProductsAction
}
