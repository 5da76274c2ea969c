/*
 * Holds the full product detail screen state as an immutable data class. Only the id is required,
 * and the other sections carry their own load states. The nested ConnectionState separates
 * connected, disconnected and connected-at-a-time.
 */
package app.homeproduct.detail

import app.productdetail.section.ProductDetailProductSectionState
import app.dialogs.DeleteState
import app.productdetail.helpsection.ProductDetailHelpSectionValues
import evvaro.ChildrenProfileState
import family.DorraRixId

/**
 * Only dorraRixId is required; the other fields start as Unknown, Empty, Idle and
 * Disconnected until loaded.
 */
data class ProductDetailState(
    val dorraRixId: DorraRixId,
    val productState: ProductDetailProductSectionState = ProductDetailProductSectionState.Idle,
    val childrenProfile: ChildrenProfileState = ChildrenProfileState.Empty,
    val helpSectionValues: ProductDetailHelpSectionValues = ProductDetailHelpSectionValues(),
    val productDeleteState: DeleteState = DeleteState.Idle,
    val connectionState: ConnectionState = ConnectionState.Disconnected,
) {
    /**
     * Replaces the generated toString, so a newly added field must be added here by hand.
     */
    override fun toString(): String {
        return "ObsaRiaProductProductDetailState(dorraRixId=$dorraRixId, productState=$productState" +
            ", childrenProfile=$childrenProfile, helpSectionValues=$helpSectionValues" +
            ", productDeleteState=$productDeleteState, connectionState=$connectionState)"
    }

    sealed class ConnectionState {
        data object Connected : ConnectionState()
        data object Disconnected : ConnectionState()
        /**
         * This is a plain class, not a data class, so two instances with equal connectedAt are not
         * equal, and that carries into ProductDetailState equality.
         */
        class ConnectedAt(val connectedAt: Long) : ConnectionState()
    }
}
