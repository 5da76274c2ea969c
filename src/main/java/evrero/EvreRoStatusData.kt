/*
 * Holds one decoded device status reading, turning raw signed fields into unsigned integers and a
 * Celsius temperature.
 */
package evrero

data class EvreRoStatusData(
  val status: UByte,
  val temperatureC: Double,
  val batteryPercentage: Int,
  val buckleTime: Int,
  val connectedDevices: Int,
  val autoShutOffCountDown: Int,
  val batteryMilliVolts: Int,
) {
  companion object {
    /** Builds status data from raw values; the temperature is given in signed tenths of a degree. */
    fun fromBytes(
      status: Byte,
      temperature: Short,
      batteryPercentage: Byte,
      buckleTime: Short,
      connectedDevices: Byte,
      autoShutOffCountDown: Short,
      batteryMilliVolts: Short,
    ): EvreRoStatusData {
      // Each byte or short is read as unsigned before widening, so a byte of -1 (0xFF) gives 255
      // and a short of -1 gives 65535. Only the temperature stays signed: -15 becomes -1.5.
      return EvreRoStatusData(
        status = status.toUByte(),
        temperatureC = temperature.toDouble() / 10,
        batteryPercentage = batteryPercentage.toUByte().toInt(),
        buckleTime = buckleTime.toUShort().toInt(),
        connectedDevices = connectedDevices.toUByte().toInt(),
        autoShutOffCountDown = autoShutOffCountDown.toUShort().toInt(),
        batteryMilliVolts = batteryMilliVolts.toUShort().toInt(),
      )
    }
  }
}
