/*
 * Builds one PrerequisiteItem per permission from a PrerequisitesState and puts permission lists
 * in a fixed order. The internal per-permission functions are the entry points. Each one forwards
 * to a private builder that reads a single field of the state and picks an item class with a when
 * over that field's variant. sortedByPriority removes duplicates and then sorts by a fixed rank,
 * so every list passed through it comes out in the same relative order whatever its input order.
 * Nothing is stored between calls, and every call creates new item instances.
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

/** Removes duplicates and orders the permissions by their priority. */
internal fun List<Permission>.sortedByPriority(): List<Permission> =
    distinct().sortedBy { it.priority }

/**
 * Rank used by sortedByPriority; lower values sort first. For example, [LOCATION, NOTIFICATIONS,
 * LOCATION] becomes [LOCATION, NOTIFICATIONS] after distinct, then [NOTIFICATIONS (1), LOCATION
 * (6)] after sorting. All ranks are unique, so ties cannot happen. The when has no else branch, so
 * adding a Permission constant will not compile until it is given a rank here.
 */
private val Permission.priority: Int
    get() = when (this) {
        Permission.NOTIFICATIONS -> 1
        Permission.NEARBY_DEVICES -> 2
        Permission.BLUETOOTH -> 3
        Permission.BATTERY_OPTIMISATION -> 4
        Permission.SCHEDULE_EXACT_ALARM -> 5
        Permission.LOCATION -> 6
        Permission.BACKGROUND_LOCATION -> 7
    }

/**
 * Module-visible entry points. Each passes the state unchanged to its private builder, so callers
 * depend only on these names and not on the builders.
 */
internal fun notificationRequest(state: PrerequisitesState): PrerequisiteItem =
    createNotificationRequest(state)

internal fun bluetoothRequest(state: PrerequisitesState): PrerequisiteItem =
    createBluetoothRequest(state)

internal fun locationRequest(state: PrerequisitesState): PrerequisiteItem =
    createLocationRequest(state)

internal fun backgroundLocationRequest(state: PrerequisitesState): PrerequisiteItem =
    createBackgroundLocationRequest(state)

internal fun nearbyDevicesRequest(state: PrerequisitesState): PrerequisiteItem =
    createNearbyDevicesRequest(state)

internal fun batteryOptimisationRequest(state: PrerequisitesState): PrerequisiteItem =
    createBatteryRequest(state)

internal fun exactAlarmRequest(state: PrerequisitesState): PrerequisiteItem =
    createExactAlarmRequest(state)

/**
 * Every builder is a when over one enum field with no else branch. Adding a variant to that enum
 * therefore stops compilation until it is mapped to an item here.
 */
private fun createNotificationRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.notificationState) {
        MotionVariant.BralaTecC -> NotificationsPrerequisite()
        MotionVariant.BralaTecA -> NotificationsIssuePrerequisite()
        MotionVariant.BralaTecD -> NotificationsActionPrerequisite()
        MotionVariant.BralaTecB -> NotificationsEnableIssuePrerequisite()
    }

private fun createBluetoothRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.bluetoothState) {
        SizeVariant.SizeOptionA -> BluetoothIssuePrerequisite()
        SizeVariant.SizeOptionB -> BluetoothPrerequisite()
        SizeVariant.SizeOptionC -> BluetoothBlockedPrerequisite()
        SizeVariant.SizeOptionD -> BluetoothCheckPrerequisite()
    }

/**
 * The location builder has seven branches, the most of any builder. Each variant of
 * locationPermissionState maps to its own item class.
 */
private fun createLocationRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.locationPermissionState) {
        ColorVariant.ColorOptionF -> LocationIssueSettingsPrerequisite()
        ColorVariant.ColorOptionA -> LocationCoarseOnlyPrerequisite()
        ColorVariant.ColorOptionB -> LocationIssuePrerequisite()
        ColorVariant.ColorOptionE -> LocationPrerequisite()
        ColorVariant.ColorOptionC -> LocationRationalePrerequisite()
        ColorVariant.ColorOptionD -> LocationExplanationPrerequisite()
        ColorVariant.ColorOptionG -> LocationActionPrerequisite()
    }

private fun createBackgroundLocationRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.backgroundLocationPermissionState) {
        ThemeVariant.ThemeOptionA -> BackgroundLocationSettingsPrerequisite()
        ThemeVariant.ThemeOptionC -> BackgroundLocationPrerequisite()
        ThemeVariant.ThemeOptionD -> BackgroundLocationMissingLocationPrerequisite()
        ThemeVariant.ThemeOptionB -> BackgroundLocationExplanationPrerequisite()
        ThemeVariant.ThemeOptionE -> BackgroundLocationCheckPrerequisite()
        ThemeVariant.ThemeOptionF -> BackgroundLocationAllowPrerequisite()
    }

private fun createNearbyDevicesRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.nearbyDevicesPermissionState) {
        ShapeVariant.ShapeOptionA -> NearbyDevicesSettingsPrerequisite()
        ShapeVariant.ShapeOptionC -> NearbyDevicesPrerequisite()
        ShapeVariant.ShapeOptionB -> NearbyDevicesExplanationPrerequisite()
        ShapeVariant.ShapeOptionD -> NearbyDevicesCheckPrerequisite()
        ShapeVariant.ShapeOptionE -> NearbyDevicesActionPrerequisite()
    }

private fun createExactAlarmRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.scheduleExactAlarmPermissionState) {
        DensityVariant.DensityOptionA -> ExactAlarmActionPrerequisite()
        DensityVariant.DensityOptionB -> ExactAlarmBatteryOptimisationPrerequisite()
        DensityVariant.DensityOptionC -> ExactAlarmPrerequisite()
        DensityVariant.DensityOptionD -> ExactAlarmActionCheckPrerequisite()
    }

/**
 * Reached for Permission.BATTERY_OPTIMISATION through batteryOptimisationRequest. Only the variant
 * of disabledBatteryOptimisationState decides which of the four items is returned.
 */
private fun createBatteryRequest(state: PrerequisitesState): PrerequisiteItem =
    when (state.disabledBatteryOptimisationState) {
        LayoutVariant.LayoutOptionA -> BatteryOptimisationPrerequisite()
        LayoutVariant.LayoutOptionB -> BatteryOptimisationIssuePrerequisite()
        LayoutVariant.LayoutOptionD -> BatteryOptimisationCheckPrerequisite()
        LayoutVariant.LayoutOptionC -> BatteryOptimisationActionPrerequisite()
    }
