package app.identity

/**
 * Registered by the core module as a single; nothing reads a member of it yet.
 */
class BluetoothState
