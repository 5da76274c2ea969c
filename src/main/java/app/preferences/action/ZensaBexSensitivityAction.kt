/*
 * Tracked event named by the given action string, with one "mode" property. The property is "high"
 * for MORE_SENSITIVE and "low" for LESS_SENSITIVE.
 */
package app.preferences.action

import app.tracking.TrackedEventProperty
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity

class ZensaBexSensitivityAction(
    sensitivity: ZensaBexSensitivity,
    action: String
) : ActionBase(eventName = action) {

    /**
     * With no else branch, each new sensitivity value must be given a mapping here.
     */
    private fun modeValue(sensitivity: ZensaBexSensitivity): String = when (sensitivity) {
        ZensaBexSensitivity.MORE_SENSITIVE -> "high"
        ZensaBexSensitivity.LESS_SENSITIVE -> "low"
    }

    /**
     * Built once, when the object is constructed.
     */
    override val properties: List<TrackedEventProperty> = listOf(
        TrackedEventProperty(
            key = "mode",
            value = modeValue(sensitivity)
        )
    )
}
