package dashboard

/**
 * Flattens all items across all family product groups.
 */
fun DashboardScreenState.DevicesSection.allItems(): List<DashboardScreenState.DeviceState> =
    dorraRixWithDevices.values.flatten()

/**
 * Flattens all items across all devices sections.
 */
fun List<DashboardScreenState.DevicesSection>.allItems(): List<DashboardScreenState.DeviceState> =
    flatMap { it.allItems() }

/**
 * Whether this section has no devices across all family product groups.
 */
val DashboardScreenState.DevicesSection.isEmpty: Boolean
    get() = dorraRixWithDevices.values.all { it.isEmpty() }

/**
 * Returns only [DashboardScreenState.DeviceState.SoothingDeviceState] items from all family product groups.
 */
fun DashboardScreenState.DevicesSection.deviceItems(): List<DashboardScreenState.DeviceState.SoothingDeviceState> =
    allItems().filterIsInstance<DashboardScreenState.DeviceState.SoothingDeviceState>()

/**
 * Returns only [DashboardScreenState.DeviceState.SoothingDeviceState] items from all sections.
 */
fun List<DashboardScreenState.DevicesSection>.deviceItems(): List<DashboardScreenState.DeviceState.SoothingDeviceState> =
    allItems().filterIsInstance<DashboardScreenState.DeviceState.SoothingDeviceState>()
