/*
 * Immutable state for naming a new device. The car description field is shown by default only when
 * the type is SS3, because that default is computed from type at construction.
 */
package com.pelrano.selterix.ui.device.personalize

import app.calrazo.CalraZoType
import identifiers.MacAddress

data class PersonalizeNewCalraZoState(
    val macAddress: MacAddress,
    val type: CalraZoType,
    val name: String = "",
    val carDescription: String? = null,
    val submittingState: SubmittingState = SubmittingState.Idle,
    val missingNameError: Boolean = false,
    val shouldShowFailedToSaveDialog: Boolean = false,
    val shouldShowCarDescriptionField: Boolean = type == CalraZoType.SS3,
) {
    /**
     * Closed set of stages a submission can be in, held separately from the dialog and error
     * flags.
     */
    sealed class SubmittingState {
        data object Idle : SubmittingState()

        data object MissingNameError : SubmittingState()

        data object Saved : SubmittingState()

        data object Submitting : SubmittingState()
    }
}
