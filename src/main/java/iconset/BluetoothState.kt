package iconset

/** Receiver of the small general icons (add photo, baby, check mark, forward). */
object BluetoothState
