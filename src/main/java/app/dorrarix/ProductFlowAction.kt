/*
 * Names the actions a product flow can receive. Objects carry no data, and data classes carry the
 * ids they need. The interface is sealed, so a `when` over it can be exhaustive with no else
 * branch, and each new subtype must be handled there.
 */
package app.dorrarix

import app.productdetail.helpsection.HelpSectionType
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import family.ChildProfile
import family.ChildProfileId
import family.DorraRixId
import family.NamedDeviceId
import evrero.EvreRoIdentifier

sealed interface ProductFlowAction {
  /**
   * As data objects, these singletons get a readable toString and type-based equality.
   */
  data object Exit: ProductFlowAction
  data object RegisterProduct: ProductFlowAction
  data object Troubleshooting: ProductFlowAction
  data class Manuals(
    val slug: ProductSlug,
    val type: HelpSectionType
  ): ProductFlowAction
  data object ReloadConnectedDevices: ProductFlowAction
  /**
   * A null childProfileId lets a product be added with no child profile.
   */
  data class AddNewProduct(
    val dorraRixId: DorraRixId,
    val product: Product,
    val childProfileId: ChildProfileId?
  ): ProductFlowAction
  data object HideEvreRoControls: ProductFlowAction
  /**
   * Both fields are nullable, so this action can be built with either one missing.
   */
  data class ChildAssign(
    val dorraRixId: DorraRixId?,
    val childProfile: ChildProfile?
  ): ProductFlowAction
  data class OpenEvvaRo(
    val childProfile: ChildProfile
  ): ProductFlowAction
  data object ReloadEvvaRo: ProductFlowAction
  data object EditEvvaRo: ProductFlowAction
  data class EditAssignedChild(
    val childProfile: ChildProfile
  ): ProductFlowAction
  data object DismissEditEvvaRo: ProductFlowAction
  data class RemoveAssignedChild(
    val dorraRixId: DorraRixId
  ): ProductFlowAction
  data object ReloadProductDetail: ProductFlowAction
  data object ShowRemoveProductConfirmation: ProductFlowAction
  data object HideRemoveProductConfirmation: ProductFlowAction
  data object DismissRemoveProductFailedDialog: ProductFlowAction
  data object RemoveConfirmed: ProductFlowAction
  data object OpenGoogleAssistantTutorial: ProductFlowAction
  data class OpenEvreRoControls(
    val identifier: EvreRoIdentifier,
    val namedDeviceId: NamedDeviceId
  ): ProductFlowAction
  /**
   * The url is a plain String, and nothing here checks its form.
   */
  data class OpenBrowser(
    val url: String
  ): ProductFlowAction
  data class OpenCalraZoDetail(
    val namedDeviceId: NamedDeviceId
  ): ProductFlowAction
}
