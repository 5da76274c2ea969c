/*
 * Reports a permission's new state to analytics when it changes. onPermissionChanged compares one
 * field of two PrerequisitesState snapshots, chosen by the permission, and on a difference passes
 * the new value to that permission's private publisher. Each publisher maps the variant value to
 * an event State and sends the event through the AnalyticsTracker, or returns without sending when
 * the value has no event state. The class keeps no state of its own, so each call is judged only
 * on the snapshots it receives.
 */
package app.permission.screen

import app.permission.Permission
import app.prerequisites.PrerequisitesState
import app.variant.ColorVariant
import app.variant.DensityVariant
import app.variant.LayoutVariant
import app.variant.MotionVariant
import app.variant.ShapeVariant
import app.variant.SizeVariant
import app.variant.ThemeVariant
import tracking2.AnalyticsTracker

/**
 * Tracks the outcome of resolving a permission when its state has changed.
 */
class ResolutionTracker(
    private val tracker: AnalyticsTracker,
) {
    /**
     * Only the field for permission is compared; differences in other fields of the same snapshots
     * are ignored, and equal values, such as the same snapshot passed twice, send nothing.
     */
    fun onPermissionChanged(
        previous: PrerequisitesState,
        new: PrerequisitesState,
        permission: Permission,
    ) {
        // Each branch reads a different state field, and that field's type picks the publisher;
        // for example, a NOTIFICATIONS change hands a MotionVariant to publishNotifications.
        when (permission) {
            Permission.NOTIFICATIONS -> if (previous.notificationState != new.notificationState) {
                publishNotifications(new.notificationState)
            }
            Permission.LOCATION -> if (previous.locationPermissionState != new.locationPermissionState) {
                publishLocation(new.locationPermissionState)
            }
            Permission.BACKGROUND_LOCATION -> if (previous.backgroundLocationPermissionState != new.backgroundLocationPermissionState) {
                publishBackgroundLocation(new.backgroundLocationPermissionState)
            }
            Permission.BATTERY_OPTIMISATION -> if (previous.disabledBatteryOptimisationState != new.disabledBatteryOptimisationState) {
                publishBatteryOptimisation(new.disabledBatteryOptimisationState)
            }
            Permission.BLUETOOTH -> if (previous.bluetoothState != new.bluetoothState) {
                publishBluetooth(new.bluetoothState)
            }
            Permission.SCHEDULE_EXACT_ALARM -> if (previous.scheduleExactAlarmPermissionState != new.scheduleExactAlarmPermissionState) {
                publishScheduleExactAlarm(new.scheduleExactAlarmPermissionState)
            }
            Permission.NEARBY_DEVICES -> if (previous.nearbyDevicesPermissionState != new.nearbyDevicesPermissionState) {
                publishNearbyDevices(new.nearbyDevicesPermissionState)
            }
        }
    }

    /**
     * BralaTecA, BralaTecB and BralaTecC map to DENIED, EXPLANATION_REQUIRED and GRANTED; every
     * other MotionVariant hits else and returns before track, so no event is sent.
     */
    private fun publishNotifications(variant: MotionVariant) {
        val state = when (variant) {
            MotionVariant.BralaTecA -> NotificationResolved.State.DENIED
            MotionVariant.BralaTecB -> NotificationResolved.State.EXPLANATION_REQUIRED
            MotionVariant.BralaTecC -> NotificationResolved.State.GRANTED
            else -> return
        }
        tracker.track(NotificationResolved(state))
    }

    /**
     * As a when expression without else, this must cover every ColorVariant value, so adding one
     * breaks compilation here until it is mapped; ColorOptionC and ColorOptionD both give
     * EXPLANATION_REQUIRED, and ColorOptionF or ColorOptionG send nothing.
     */
    private fun publishLocation(variant: ColorVariant) {
        val state = when (variant) {
            ColorVariant.ColorOptionA -> LocationResolved.State.COARSE_LOCATION_GRANTED_ONLY
            ColorVariant.ColorOptionB -> LocationResolved.State.DENIED
            ColorVariant.ColorOptionC -> LocationResolved.State.EXPLANATION_REQUIRED
            ColorVariant.ColorOptionD -> LocationResolved.State.EXPLANATION_REQUIRED
            ColorVariant.ColorOptionE -> LocationResolved.State.GRANTED
            ColorVariant.ColorOptionF, ColorVariant.ColorOptionG -> return
        }
        tracker.track(LocationResolved(state))
    }

    /**
     * Same pattern as notifications: three ThemeVariant values map to event states, and any other
     * value returns without tracking.
     */
    private fun publishBackgroundLocation(variant: ThemeVariant) {
        val state = when (variant) {
            ThemeVariant.ThemeOptionA -> BackgroundLocationResolved.State.DENIED
            ThemeVariant.ThemeOptionB -> BackgroundLocationResolved.State.EXPLANATION_REQUIRED
            ThemeVariant.ThemeOptionC -> BackgroundLocationResolved.State.GRANTED
            else -> return
        }
        tracker.track(BackgroundLocationResolved(state))
    }

    /**
     * LayoutOptionA reports DISABLED and LayoutOptionB ENABLED; LayoutOptionC and LayoutOptionD
     * return without an event.
     */
    private fun publishBatteryOptimisation(variant: LayoutVariant) {
        val state = when (variant) {
            LayoutVariant.LayoutOptionA -> BatteryOptimisationResolved.State.DISABLED
            LayoutVariant.LayoutOptionB -> BatteryOptimisationResolved.State.ENABLED
            LayoutVariant.LayoutOptionC, LayoutVariant.LayoutOptionD -> return
        }
        tracker.track(BatteryOptimisationResolved(state))
    }

    private fun publishBluetooth(variant: SizeVariant) {
        val state = when (variant) {
            // Here option B, not A, maps to the positive state: SizeOptionB gives ALLOW and
            // SizeOptionA gives DENY, while C and D send nothing.
            SizeVariant.SizeOptionB -> BluetoothResolved.State.ALLOW
            SizeVariant.SizeOptionA -> BluetoothResolved.State.DENY
            SizeVariant.SizeOptionC, SizeVariant.SizeOptionD -> return
        }
        tracker.track(BluetoothResolved(state))
    }

    /**
     * Sends ScheduleExactAlarmResolved with DISABLED for DensityOptionA and ENABLED for
     * DensityOptionB; C and D return without tracking.
     */
    private fun publishScheduleExactAlarm(variant: DensityVariant) {
        val state = when (variant) {
            DensityVariant.DensityOptionA -> ScheduleExactAlarmResolved.State.DISABLED
            DensityVariant.DensityOptionB -> ScheduleExactAlarmResolved.State.ENABLED
            DensityVariant.DensityOptionD, DensityVariant.DensityOptionC -> return
        }
        tracker.track(ScheduleExactAlarmResolved(state))
    }

    /**
     * ShapeOptionA, B and C map to DENIED, EXPLANATION_REQUIRED and GRANTED, while D and E return
     * without an event.
     */
    private fun publishNearbyDevices(variant: ShapeVariant) {
        val state = when (variant) {
            ShapeVariant.ShapeOptionA -> NearbyDevicesResolved.State.DENIED
            ShapeVariant.ShapeOptionB -> NearbyDevicesResolved.State.EXPLANATION_REQUIRED
            ShapeVariant.ShapeOptionC -> NearbyDevicesResolved.State.GRANTED
            ShapeVariant.ShapeOptionD, ShapeVariant.ShapeOptionE -> return
        }
        tracker.track(NearbyDevicesResolved(state))
    }
}
