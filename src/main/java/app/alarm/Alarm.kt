package app.alarm

/** One triggered child-alone alarm: the device that raised it and the clips it concerns. */
interface Alarm {
    fun buildAlarm(): ConnectableDeviceIdentifier

    fun buildClips(): List<ClipDeviceIdentifier>
}
