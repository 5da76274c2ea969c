/*
 * Gathers one launcher group per prerequisite (battery optimisation, Bluetooth, notifications,
 * exact alarms, location, background location, nearby devices) into one value that can be passed
 * around.
 */
package app.prerequisites2

data class PrerequisitesLaunchers(
    val disabledBatteryOptimisation: BatteryLaunchers,
    val enabledBluetooth: BluetoothLauncher,
    val notification: NotificationLaunchers,
    val scheduleExactAlarmPermission: ScheduleExactAlarmLauncher,
    val locationPermission: LocationLaunchers,
    val backgroundLocationPermission: BackgroundLocationLaunchers,
    val nearbyDevicesPermission: NearbyDevicesLaunchers,
)
