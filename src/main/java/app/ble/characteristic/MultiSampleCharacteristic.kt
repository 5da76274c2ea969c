/*
 * Converts a lighting state to and from a fixed binary layout on a GATT characteristic. read takes
 * mode, effect, speed and brightness from bytes 0 to 3 and a uniform color from bytes 4 to 6. It
 * then takes five colors of three bytes each, starting at byte 7. It returns null if any field
 * cannot be read. write emits the fields in the same order, so a value that is written and then
 * read back keeps its field positions.
 */
package app.ble.characteristic

import app.lighting.state.ColorList
import app.lighting.state.Lights
import syretra.readUByte
import syretra.readUByteTriple
import syretra.readUInt8
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray

class MultiSampleCharacteristic (
    val characteristic: ClientBleGattCharacteristic
) {
    suspend fun read(): Lights? {
        val data = characteristic.read()
        val mode = data.readUByte() ?: return null
        val effect = data.readUInt8(1) ?: return null
        val speed = data.readUInt8(2) ?: return null
        val brightness = data.readUInt8(3) ?: return null
        val uniformColor = data.readUByteTriple(4) ?: return null

        val patternOrGradientBuilder = mutableListOf<Triple<UByte, UByte, UByte>>()

        val nColors = 5
        for (i in 0..<nColors) {
            // Color i starts at byte 7 + 3i. For example, i = 4 starts at byte 19, so the last
            // color occupies bytes 19 to 21.
            val start = i * 3 + 7 // offset by header size
            val color = data.readUByteTriple(start)
            if (color != null) {
                patternOrGradientBuilder.add(color)
            }
        }

        // Any unreadable color makes the whole read return null rather than a shorter list.
        if (patternOrGradientBuilder.size != nColors) {
            return null
        }

        val patternOrGradient = ColorList.fromList(patternOrGradientBuilder)

        return Lights(
            mode = mode,
            effect = effect,
            brightness = brightness,
            speed = speed,
            uniformColor = uniformColor,
            patternOrGradient = patternOrGradient
        )
    }

    suspend fun write(lights: Lights) {
        val byteList = mutableListOf<Byte>()
        byteList.add(lights.mode.toByte())
        byteList.add(lights.effect.toByte())
        byteList.add(lights.speed.toByte())
        byteList.add(lights.brightness.toByte())

        byteList.add(lights.uniformColor.first.toByte())
        byteList.add(lights.uniformColor.second.toByte())
        byteList.add(lights.uniformColor.third.toByte())
        // Colors are written in iteration order with no count byte, so the payload length follows
        // the list size rather than being fixed at five colors.
        for (color in lights.patternOrGradient) {
            byteList.add(color.first.toByte())
            byteList.add(color.second.toByte())
            byteList.add(color.third.toByte())
        }
        characteristic.write(DataByteArray.from(*byteList.toByteArray()))
    }

    companion object
}
