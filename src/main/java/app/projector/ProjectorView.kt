package app.projector

/**
 * The view ProjectorPresenter is attached to (InternalBluetoothService). The presenter calls
 * nothing on it; it only marks which component the presenter's work is tied to.
 */
interface ProjectorView
