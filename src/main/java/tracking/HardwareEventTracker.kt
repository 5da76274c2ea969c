package tracking

/** Tracks the soothing handles' hardware events. */
typealias HardwareEventTracker = device.event.SoothingEventTracker
