/*
 * Collects the status of seven device settings and permissions into one immutable snapshot, and
 * derives from it whether the prerequisites count as met.
 */
package app.prerequisites

import app.variant.ColorVariant
import app.variant.DensityVariant
import app.variant.LayoutVariant
import app.variant.MotionVariant
import app.variant.PermissionStatus
import app.variant.ShapeVariant
import app.variant.SizeVariant
import app.variant.ThemeVariant

data class PrerequisitesState(
    val disabledBatteryOptimisationState: LayoutVariant,
    val bluetoothState: SizeVariant,
    val notificationState: MotionVariant,
    val scheduleExactAlarmPermissionState: DensityVariant,
    val locationPermissionState: ColorVariant,
    val backgroundLocationPermissionState: ThemeVariant,
    val nearbyDevicesPermissionState: ShapeVariant
) {
    /**
     * This is recomputed on every read. It is true only when Bluetooth and nearby devices are both
     * PermissionStatus.Granted, and the other five states never affect it.
     */
    val arePrerequisitesMet
        get() = listOf(bluetoothState, nearbyDevicesPermissionState).all {
            it is PermissionStatus.Granted
        }
}
