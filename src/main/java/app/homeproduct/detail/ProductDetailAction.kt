/*
 * Declares the closed set of actions a product detail screen can send. Actions without data are
 * data objects, while the others carry a product slug, a help section type, a child profile, an id
 * or a URL. Because the interface is sealed, a `when` over it can be exhaustive.
 */
package app.homeproduct.detail

import app.productdetail.helpsection.HelpSectionType
import app.soothing.mode.ProductSlug
import family.ChildProfile
import family.DorraRixId

sealed interface ProductDetailAction {
    data object ReloadEvvaRo : ProductDetailAction

    data object Exit : ProductDetailAction
    data object RemoveConfirmed : ProductDetailAction
    data object HideRemoveProductConfirmation : ProductDetailAction
    data object DismissRemoveProductFailedDialog : ProductDetailAction
    data object ShowRemoveProductConfirmation : ProductDetailAction
    data object DismissEditEvvaRo : ProductDetailAction
    data object ReloadProductDetail : ProductDetailAction

    data object Troubleshooting : ProductDetailAction

    data class Manuals(val slug: ProductSlug, val type: HelpSectionType) : ProductDetailAction
    data object RegisterProduct : ProductDetailAction
    data object TemporarilyDisconnect : ProductDetailAction
    data object Connect : ProductDetailAction

    data object EditEvvaRo : ProductDetailAction

    data class OpenEvvaRo(val childProfile: ChildProfile) : ProductDetailAction
    data class EditAssignedChild(val childProfile: ChildProfile) : ProductDetailAction

    data class RemoveAssignedChild(val dorraRixId: DorraRixId) : ProductDetailAction
    /**
     * Both fields are nullable, so a handler must cover a missing id, a missing profile, or both.
     */
    data class ChildAssign(
        val dorraRixId: DorraRixId?,
        val childProfile: ChildProfile?
    ) : ProductDetailAction

    /**
     * The URL is a plain String and is not checked here.
     */
    data class OpenBrowser(val url: String) : ProductDetailAction
}
