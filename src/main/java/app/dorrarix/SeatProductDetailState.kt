/*
 * Holds the state of the seat product detail screen as one immutable value. Each section starts
 * Idle, the EvreRo controls start Hidden, and the help values start at their defaults. Changes can
 * be made through the data class copy.
 */
package app.dorrarix

import app.device.assigneddevices.AssignedDevicesState
import app.dialogs.DeleteState
import app.productdetail.helpsection.ProductDetailHelpSectionValues
import app.productdetail.section.ProductDetailProductSectionState
import evvaro.ChildrenProfileState
import family.DorraRixId
import family.NamedDeviceId
import evrero.EvreRoIdentifier

data class SeatProductDetailState(
    val dorraRixId: DorraRixId,
    val productDetailProductSectionState: ProductDetailProductSectionState = ProductDetailProductSectionState.Idle,
    val assignedDevicesState: AssignedDevicesState = AssignedDevicesState.Idle,
    val childrenProfile: ChildrenProfileState = ChildrenProfileState.Idle,
    val evreRoControlsState: EvreRoControlsState = EvreRoControlsState.Hidden,
    val helpSectionValues: ProductDetailHelpSectionValues = ProductDetailHelpSectionValues(),
    val productDeleteDialogState: DeleteState = DeleteState.Idle
) {
    /**
     * The controls are either Hidden or Identified. Identified holds both the EvreRo identifier
     * and its named device id, and as a plain class it compares by reference.
     */
    sealed class EvreRoControlsState {
        class Identified(
            val identifier: EvreRoIdentifier,
            val namedDeviceId: NamedDeviceId
        ) : EvreRoControlsState()

        data object Hidden : EvreRoControlsState()
    }
}
