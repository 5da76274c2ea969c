package app.bluetooth3

/**
 * The view BluetoothPresenter is attached to (InternalBluetoothService). The presenter calls
 * nothing on it; it only marks which component the presenter's work is tied to.
 */
interface BluetoothState
